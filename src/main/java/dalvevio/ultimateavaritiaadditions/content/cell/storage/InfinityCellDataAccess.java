/*
 * Forwards record lookups, dirty marks and the server thread check to the InfinityCellStorage
 * instance. A null id yields a null record or a no-op instead of a storage call.
 */
package dalvevio.ultimateavaritiaadditions.content.cell.storage;

import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public final class InfinityCellDataAccess {

    private InfinityCellDataAccess() {
    }

    @Nullable
    public static InfinityCellRecord getOrCreate(@Nullable UUID id) {
        return id == null ? null : InfinityCellStorage.getInstance().getOrCreate(id);
    }

    public static void markDirty(@Nullable UUID id) {
        if (id != null) {
            InfinityCellStorage.getInstance().markDirty(id);
        }
    }

    public static boolean isServerThread() {
        return InfinityCellStorage.getInstance().isServerThread();
    }
}
