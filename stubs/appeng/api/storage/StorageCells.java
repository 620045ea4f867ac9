// Stand-in for AE2's StorageCells (stubs/): the registry of cell handlers that turn item stacks into storage cells.
package appeng.api.storage;

import java.util.ArrayList;
import java.util.List;

import appeng.api.storage.cells.ICellHandler;
import appeng.api.storage.cells.ISaveProvider;
import appeng.api.storage.cells.StorageCell;

import net.minecraft.world.item.ItemStack;

public final class StorageCells {
    private static final List<ICellHandler> HANDLERS = new ArrayList<>();

    public static void addCellHandler(ICellHandler handler) {
        HANDLERS.add(handler);
    }

    public static List<ICellHandler> getHandlers() {
        return HANDLERS;
    }

    /**
     * Unlike AE2, which answers from isCell alone, this stub also needs a non-null inventory.
     */
    public static boolean isCellHandled(ItemStack stack) {
        return getCellInventory(stack, null) != null;
    }

    public static StorageCell getCellInventory(ItemStack stack, ISaveProvider host) {
        for (ICellHandler handler : HANDLERS) {
            if (handler.isCell(stack)) {
                return handler.getCellInventory(stack, host);
            }
        }
        return null;
    }
}
