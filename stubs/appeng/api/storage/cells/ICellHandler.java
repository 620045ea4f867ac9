// Stand-in for AE2's ICellHandler (stubs/): recognises cell items and opens their storage.
package appeng.api.storage.cells;

import net.minecraft.world.item.ItemStack;

public interface ICellHandler {
    boolean isCell(ItemStack stack);

    // Null when the stack is not a cell of this handler; host may be null.
    StorageCell getCellInventory(ItemStack stack, ISaveProvider host);
}
