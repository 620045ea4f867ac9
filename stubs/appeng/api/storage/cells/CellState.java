// Stand-in for AE2's CellState (stubs/): the fill state a drive shows for a cell.
package appeng.api.storage.cells;

public enum CellState {
    EMPTY,
    NOT_EMPTY,
    FULL
}
