// Stand-in for AE2's AEItemKey (stubs/): a key for one item type; item components are not part of it here.
package appeng.api.stacks;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class AEItemKey extends AEKey {
    private final Item item;

    private AEItemKey(Item item) {
        this.item = item;
    }

    // Null for a null item.
    public static AEItemKey of(ItemLike item) {
        Item resolved = item == null ? null : item.asItem();
        return resolved == null ? null : new AEItemKey(resolved);
    }

    // Null for a null or empty stack.
    public static AEItemKey of(ItemStack stack) {
        return stack == null || stack.isEmpty() ? null : new AEItemKey(stack.getItem());
    }

    public Item getItem() {
        return item;
    }

    public ItemStack toStack(int count) {
        return new ItemStack(item, count);
    }

    @Override
    public Component getDisplayName() {
        return toStack(1).getHoverName();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AEItemKey key && key.item == item;
    }

    @Override
    public int hashCode() {
        return item.hashCode();
    }

    @Override
    public String toString() {
        return "AEItemKey[" + BuiltInRegistries.ITEM.getKey(item) + "]";
    }
}
