package dalvevio.ultimateavaritiaadditions.content.cell.storage;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import dalvevio.ultimateavaritiaadditions.UltimateAvaritiaAdditions;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelResource;

import org.jetbrains.annotations.Nullable;

/**
 * Every cell's record in the loaded world, by storage id. The records live in one file under the
 * world's data folder; a record is read from it the first time its id is asked for, and written
 * back by saveAll once marked dirty.
 */
public final class InfinityCellStorage {
    private static final InfinityCellStorage INSTANCE = new InfinityCellStorage();
    private static final String FILE = "ultimateavaritiaadditions_cells.dat";

    @Nullable
    private MinecraftServer server;
    private final Map<UUID, InfinityCellRecord> records = new HashMap<>();
    private final Set<UUID> dirty = new HashSet<>();
    /**
     * The file as last read or written, keyed by the id's string form.
     */
    private CompoundTag saved = new CompoundTag();

    private InfinityCellStorage() {
    }

    public static InfinityCellStorage getInstance() {
        return INSTANCE;
    }

    public void attach(MinecraftServer server) {
        detach();
        this.server = server;
        Path file = file();
        try {
            if (Files.exists(file)) {
                saved = NbtIo.readCompressed(file);
            }
        } catch (IOException e) {
            UltimateAvaritiaAdditions.LOG.error("Failed to read cell storage {}", file, e);
        }
    }

    /**
     * The same record for the same id until detach.
     */
    public InfinityCellRecord getOrCreate(UUID id) {
        return records.computeIfAbsent(id, key -> {
            InfinityCellRecord record = new InfinityCellRecord();
            saved.getCompound(key.toString()).ifPresent(tag -> record.readFromNBT(tag, server.registryAccess()));
            return record;
        });
    }

    /**
     * Ids without a loaded record have nothing to save and are ignored.
     */
    public void markDirty(UUID id) {
        if (records.containsKey(id)) {
            dirty.add(id);
        }
    }

    public void saveAll() {
        if (server == null || dirty.isEmpty()) {
            return;
        }
        for (UUID id : dirty) {
            saved.put(id.toString(), records.get(id).writeToNBT(server.registryAccess()));
        }
        Path file = file();
        try {
            Files.createDirectories(file.getParent());
            NbtIo.writeCompressed(saved, file);
            dirty.clear();
        } catch (IOException e) {
            UltimateAvaritiaAdditions.LOG.error("Failed to write cell storage {}", file, e);
        }
    }

    public void detach() {
        server = null;
        records.clear();
        dirty.clear();
        saved = new CompoundTag();
    }

    public boolean isServerThread() {
        return server != null && server.isSameThread();
    }

    private Path file() {
        return server.getWorldPath(LevelResource.ROOT).resolve("data").resolve(FILE);
    }
}
