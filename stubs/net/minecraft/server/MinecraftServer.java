// Stand-in for Minecraft's server (stubs/): a world folder, an overworld, players, and its own thread that runs every task and tick.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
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

    public void start() {
        execute(() -> NeoForge.EVENT_BUS.post(new ServerStartedEvent(this)));
    }

    /** One game tick: block entities, then each open menu's data sent to its client form. */
    public void tick() {
        execute(() -> {
            overworld.tickBlockEntities();
            players.stream().filter(p -> p.containerMenu != null).forEach(p -> p.containerMenu.broadcastChanges());
        });
    }

    public void saveAll() {
        execute(() -> NeoForge.EVENT_BUS.post(new LevelEvent.Save(overworld)));
    }

    public void stop() {
        execute(() -> NeoForge.EVENT_BUS.post(new ServerStoppedEvent(this)));
        executor.shutdown();
    }
}
