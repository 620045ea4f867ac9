// Stand-in for AE2's AEItemKey (stubs/): a key for one item type; item components are not part of it here.
package appeng.api.stacks;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public record AEItemKey(Item item) implements AEKey {
    public static AEItemKey of(ItemLike item) {
        return new AEItemKey(item.asItem());
    }

    public ItemStack toStack(int count) {
        return new ItemStack(item, count);
    }

    @Override
    public Identifier getId() {
        return BuiltInRegistries.ITEM.getKey(item);
    }

    @Override
    public Component getDisplayName() {
        return toStack(1).getHoverName();
    }

    @Override
    public String toString() {
        return getId().toString();
    }
}
