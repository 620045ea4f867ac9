// Stand-in for Minecraft's EnchantmentHelper (stubs/): reads and writes a stack's enchantments.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
    public static int getItemEnchantmentLevel(Holder<Enchantment> enchantment, ItemStack stack) {
        return getEnchantmentsForCrafting(stack).getLevel(enchantment);
    }

    public static ItemEnchantments getEnchantmentsForCrafting(ItemStack stack) {
        // Always reads ENCHANTMENTS, where Minecraft reads STORED_ENCHANTMENTS for enchanted
        // books.
        return stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
    }

    public static void setEnchantments(ItemStack stack, ItemEnchantments enchantments) {
        stack.set(DataComponents.ENCHANTMENTS, enchantments);
    }

    private EnchantmentHelper() {
    }
}
