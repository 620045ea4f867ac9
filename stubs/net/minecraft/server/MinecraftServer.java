// Stand-in for Minecraft's server (stubs/): a world folder with its save, an overworld, players, and its own thread that runs every task and tick.
package net.minecraft.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.LevelResource;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;

public class MinecraftServer {
    private final Path worldFolder;
    private final RegistryAccess registryAccess = RegistryAccess.withVanillaData();
    private final ExecutorService executor;
    private volatile Thread serverThread;
    private final ServerLevel overworld;
    private final List<ServerPlayer> players = new ArrayList<>();

    public MinecraftServer(Path worldFolder) {
        this.worldFolder = worldFolder;
        this.executor = Executors.newSingleThreadExecutor(task -> serverThread = new Thread(task, "Server thread"));
        this.overworld = new ServerLevel(this, Level.OVERWORLD);
    }

    public Path getWorldPath(LevelResource resource) {
        return worldFolder.resolve(resource.id()).normalize();
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public ServerLevel overworld() {
        return overworld;
    }

    public boolean isSameThread() {
        return Thread.currentThread() == serverThread;
    }

    /** Runs the task on the server thread and waits for it, passing its failure on. */
    public <T> T submit(Supplier<T> task) {
        // Blocks until the task is done and returns its value, and runs it inline when already on
        // the server thread; Minecraft's submit returns a CompletableFuture at once instead.
        if (isSameThread()) {
            return task.get();
        }
        try {
            return executor.submit(task::get).get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } catch (ExecutionException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
        }
    }

    public void execute(Runnable task) {
        // Waits for the task too; Minecraft's execute, called from another thread, only queues it
        // and returns.
        submit(() -> {
            task.run();
            return null;
        });
    }

    public ServerPlayer addPlayer() {
        return submit(() -> {
            ServerPlayer player = new ServerPlayer(overworld);
            players.add(player);
            return player;
        });
    }

    /** Sets back the saved blocks, their block entities and the player's items, then posts the start. */
    public void start() {
        execute(() -> {
            // Blocks and the first player's items are read back from level.dat in this stub's own
            // layout; Minecraft keeps blocks in region files.
            if (Files.exists(saveFile())) {
                CompoundTag save = read(saveFile());
                for (Tag saved : (Tag.ListTag) save.get("blocks")) {
                    CompoundTag tag = (CompoundTag) saved;
                    BlockPos pos = new BlockPos(tag.getInt("x").orElseThrow(), tag.getInt("y").orElseThrow(), tag.getInt("z").orElseThrow());
                    BlockState state = BuiltInRegistries.BLOCK.getOptional(Identifier.parse(tag.getString("id").orElseThrow())).orElseThrow().defaultBlockState();
                    for (Property<?> property : state.getValues().keySet()) {
                        state = withValue(state, property, tag.getCompound("state").orElseThrow().getString(property.getName()).orElseThrow());
                    }
                    overworld.setBlock(pos, state, 3);
                    overworld.getBlockEntity(pos).loadWithComponents(tag.getCompound("data").orElseThrow(), registryAccess);
                }
                CompoundTag inventory = save.getCompound("inventory").orElseThrow();
                inventory.forEach((slot, stack) -> players.get(0).getInventory().setItem(Integer.parseInt(slot),
                        ItemStack.parse(registryAccess, (CompoundTag) stack).orElse(ItemStack.EMPTY)));
            }
            NeoForge.EVENT_BUS.post(new ServerStartedEvent(this));
        });
    }

    private static <T> BlockState withValue(BlockState state, Property<T> property, String name) {
        return state.setValue(property, property.getPossibleValues().stream().filter(v -> String.valueOf(v).equals(name)).findFirst().orElseThrow());
    }

    private Path saveFile() {
        return worldFolder.resolve("level.dat");
    }

    private static CompoundTag read(Path file) {
        try {
            return NbtIo.readCompressed(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** One game tick: block entities, then each open menu's data sent to its client form. */
    public void tick() {
        execute(() -> {
            overworld.tickBlockEntities();
            players.stream().filter(p -> p.containerMenu != null).forEach(p -> p.containerMenu.broadcastChanges());
        });
    }

    /** Posts the save, then writes the overworld's block entities with their blocks and the player's items. */
    public void saveAll() {
        execute(() -> {
            NeoForge.EVENT_BUS.post(new LevelEvent.Save(overworld));
            CompoundTag save = new CompoundTag();
            Tag.ListTag blocks = new Tag.ListTag();
            // Only blocks that have a block entity are written, so other placed blocks are not
            // saved; Minecraft saves whole chunks.
            for (BlockEntity blockEntity : overworld.blockEntities().values()) {
                CompoundTag tag = new CompoundTag();
                tag.putInt("x", blockEntity.getBlockPos().getX());
                tag.putInt("y", blockEntity.getBlockPos().getY());
                tag.putInt("z", blockEntity.getBlockPos().getZ());
                tag.putString("id", BuiltInRegistries.BLOCK.getKey(blockEntity.getBlockState().getBlock()).toString());
                CompoundTag state = new CompoundTag();
                blockEntity.getBlockState().getValues().forEach((property, value) -> state.putString(property.getName(), String.valueOf(value)));
                tag.put("state", state);
                tag.put("data", blockEntity.saveWithoutMetadata(registryAccess));
                blocks.add(tag);
            }
            save.put("blocks", blocks);
            CompoundTag inventory = new CompoundTag();
            for (int slot = 0; slot < players.get(0).getInventory().getContainerSize(); slot++) {
                ItemStack stack = players.get(0).getInventory().getItem(slot);
                if (!stack.isEmpty()) {
                    inventory.put(String.valueOf(slot), stack.save(registryAccess));
                }
            }
            save.put("inventory", inventory);
            try {
                Files.createDirectories(worldFolder);
                NbtIo.writeCompressed(save, saveFile());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    public void stop() {
        // No save happens here; Minecraft's shutdown saves levels and players before it posts the
        // stopped event.
        execute(() -> NeoForge.EVENT_BUS.post(new ServerStoppedEvent(this)));
        executor.shutdown();
    }
}
