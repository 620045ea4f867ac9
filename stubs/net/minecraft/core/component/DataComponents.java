// Stand-in for Minecraft's DataComponents (stubs/): the vanilla component the mod touches.
package net.minecraft.core.component;

import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class DataComponents {
    public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = DataComponentType.<ItemEnchantments>builder().build();

    private DataComponents() {
    }
}
