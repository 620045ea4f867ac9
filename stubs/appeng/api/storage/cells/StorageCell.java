// Stand-in for AE2's StorageCell (stubs/): the storage inside a cell item, as a drive sees it.
package appeng.api.storage.cells;

import appeng.api.storage.MEStorage;

public interface StorageCell extends MEStorage {
    CellState getStatus();

    double getIdleDrain();

    boolean canFitInsideCell();

    void persist();
}
