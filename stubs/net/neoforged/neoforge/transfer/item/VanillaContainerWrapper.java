// Stand-in for NeoForge's VanillaContainerWrapper (stubs/): a container's slots as an item handler.
package net.neoforged.neoforge.transfer.item;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.transfer.ResourceHandler;
import net.neoforged.neoforge.transfer.transaction.TransactionContext;

public record VanillaContainerWrapper(Container container) implements ResourceHandler<ItemResource> {
    /** Fills matching stacks first, then empty slots. */
    @Override
    public int insert(ItemResource resource, int amount, TransactionContext transaction) {
        int left = amount;
        for (int pass = 0; pass < 2 && left > 0; pass++) {
            for (int slot = 0; slot < container.getContainerSize() && left > 0; slot++) {
                ItemStack current = container.getItem(slot);
                boolean fits = pass == 0 ? !current.isEmpty() && resource.matches(current) : current.isEmpty();
                if (!fits) {
                    continue;
                }
                // Room counts only the item's own stack limit and canPlaceItem is never asked,
                // where NeoForge also applies the container's limits.
                int room = resource.prototype().getMaxStackSize() - current.getCount();
                int moved = Math.min(room, left);
                if (moved <= 0) {
                    continue;
                }
                int index = slot;
                ItemStack before = current.copy();
                transaction.onRollback(() -> container.setItem(index, before));
                container.setItem(slot, resource.toStack(current.getCount() + moved));
                left -= moved;
            }
        }
        return amount - left;
    }
}
