// Stand-in for AE2's ISaveProvider (stubs/): the host (a drive) told when a cell has unsaved changes.
package appeng.api.storage.cells;

public interface ISaveProvider {
    void saveChanges();
}
