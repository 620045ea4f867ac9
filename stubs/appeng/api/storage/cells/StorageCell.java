// Stand-in for AE2's StorageCell (stubs/): the storage inside a cell item, as a drive sees it.
package appeng.api.storage.cells;

import appeng.api.storage.MEStorage;

public interface StorageCell extends MEStorage {
    CellState getStatus();

    // Power used per tick while the cell sits in a drive.
    double getIdleDrain();

    default boolean canFitInsideCell() {
        return true;
    }

    // Writes pending changes back to the cell item.
    void persist();
}
