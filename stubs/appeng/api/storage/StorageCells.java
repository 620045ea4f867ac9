// Stand-in for AE2's StorageCells (stubs/): the registry of cell handlers that turn item stacks into storage cells.
package appeng.api.storage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import appeng.api.storage.cells.ICellHandler;
import appeng.api.storage.cells.ISaveProvider;
import appeng.api.storage.cells.StorageCell;

import net.minecraft.world.item.ItemStack;

public final class StorageCells {
    private static final List<ICellHandler> HANDLERS = new ArrayList<>();

    private StorageCells() {
    }

    // Adding the same handler again is ignored.
    public static void addCellHandler(ICellHandler handler) {
        Objects.requireNonNull(handler, "handler");
        if (!HANDLERS.contains(handler)) {
            HANDLERS.add(handler);
        }
    }

    public static List<ICellHandler> getHandlers() {
        return Collections.unmodifiableList(HANDLERS);
    }

    public static boolean isCellHandled(ItemStack stack) {
        return handlerFor(stack) != null;
    }

    // The cell from the first handler that claims the stack, or null.
    public static StorageCell getCellInventory(ItemStack stack, ISaveProvider host) {
        ICellHandler handler = handlerFor(stack);
        return handler == null ? null : handler.getCellInventory(stack, host);
    }

    private static ICellHandler handlerFor(ItemStack stack) {
        if (stack == null || stack.isEmpty()) {
            return null;
        }
        for (ICellHandler handler : HANDLERS) {
            if (handler.isCell(stack)) {
                return handler;
            }
        }
        return null;
    }
}
