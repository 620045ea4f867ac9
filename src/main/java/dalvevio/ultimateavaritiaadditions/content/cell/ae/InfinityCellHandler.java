/*
 * Lets AE2 recognise infinity storage cell stacks and wraps each accepted stack in a new
 * InfinityCellInventory bound to the given save host. One shared instance serves every call, and
 * getCellInventory returns null for any stack that isCell rejects, including a null stack.
 */
package dalvevio.ultimateavaritiaadditions.content.cell.ae;

import appeng.api.storage.cells.ICellHandler;
import appeng.api.storage.cells.ISaveProvider;
import appeng.api.storage.cells.StorageCell;

import dalvevio.ultimateavaritiaadditions.content.cell.item.InfinityStorageCellItem;

import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/** Adapts Infinity Storage Cells to AE2's storage cell registry. */
public final class InfinityCellHandler implements ICellHandler {
    public static final InfinityCellHandler INSTANCE = new InfinityCellHandler();

    private InfinityCellHandler() {
    }

    @Override
    public boolean isCell(ItemStack stack) {
        return stack != null && stack.getItem() instanceof InfinityStorageCellItem;
    }

    @Override
    @Nullable
    public StorageCell getCellInventory(ItemStack stack, @Nullable ISaveProvider host) {
        if (!isCell(stack)) {
            return null;
        }
        return new InfinityCellInventory(stack, host);
    }
}
