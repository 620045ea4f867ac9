// Stand-in for NeoForge's ItemResource (stubs/): an item with its components, without a count.
package net.neoforged.neoforge.transfer.item;

import net.minecraft.world.item.ItemStack;

public record ItemResource(ItemStack prototype) {
    public static ItemResource of(ItemStack stack) {
        return new ItemResource(stack.copyWithCount(1));
    }

    public ItemStack toStack(int count) {
        return prototype.copyWithCount(count);
    }

    public boolean matches(ItemStack stack) {
        return ItemStack.isSameItemSameComponents(prototype, stack);
    }
}
