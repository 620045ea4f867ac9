/*
 * Test fixture around a running server. The constructor loads the mod, starts a server on the
 * given folder, and takes the overworld and the client's player. on hands work to the server,
 * place builds a block as that player and returns its tile, ticks steps the server, and close
 * stops it so a later instance can reuse the folder.
 */
package dalvevio.ultimateavaritiaadditions;

import java.nio.file.Path;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.neoforged.fml.loading.Launcher;
import net.neoforged.fml.loading.ModLoader;

/** A started server from the launcher, with the client's player in its overworld; close stops it. */
public final class TestWorld implements AutoCloseable {
    public final MinecraftServer server;
    public final ServerLevel level;
    public final ServerPlayer player;

    public TestWorld(Path folder) {
        ModLoader.load();
        server = Launcher.startServer(folder);
        level = server.overworld();
        player = (ServerPlayer) Minecraft.getInstance().player;
    }

    public <T> T on(Supplier<T> task) {
        // Tests route world access through here because the cell storage accepts work only on the
        // server thread.
        return server.submit(task);
    }

    /** Places the block of item at pos, by a player looking in the given direction. */
    @SuppressWarnings("unchecked")
    public <T> T place(ItemLike item, BlockPos pos, Direction looking) {
        return on(() -> {
            // The direction must be set before placing, since the block's placement state reads
            // the player's horizontal direction to choose FACING.
            player.setDirection(looking);
            ((BlockItem) item.asItem()).place(new BlockPlaceContext(level, player, new ItemStack(item), pos));
            // The unchecked cast means a caller expecting the wrong tile type only fails when the
            // result is used.
            return (T) level.getBlockEntity(pos);
        });
    }

    public void ticks(int count) {
        for (int i = 0; i < count; i++) {
            // Each pass runs one server tick, so ticks(4) advances collectors by four.
            server.tick();
        }
    }

    @Override
    public void close() {
        server.stop();
    }
}
