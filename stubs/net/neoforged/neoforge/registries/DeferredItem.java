// Stand-in for NeoForge's DeferredItem (stubs/).
package net.neoforged.neoforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class DeferredItem<I extends Item> extends DeferredHolder<Item, I> implements ItemLike {
    protected DeferredItem(ResourceKey<Item> key) {
        super(key);
    }

    /**
     * Skips NeoForge's throw when the stack is empty.
     */
    public ItemStack toStack() {
        return new ItemStack(get());
    }

    @Override
    public Item asItem() {
        return get();
    }
}
