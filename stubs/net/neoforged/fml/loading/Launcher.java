// Stand-in for NeoForge's launcher (stubs/): "run <world folder> <ticks>" plays a world with the mods' machines; "data <folder>" runs data generation.
package net.neoforged.fml.loading;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import appeng.api.config.Actionable;
import appeng.api.networking.security.IActionSource;
import appeng.api.stacks.AEItemKey;
import appeng.api.stacks.KeyCounter;
import appeng.api.storage.StorageCells;
import appeng.api.storage.cells.StorageCell;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.library.JeiRuntime;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.transfer.energy.EnergyHandler;
import net.neoforged.neoforge.transfer.transaction.Transaction;

import committee.nova.mods.avaritia.api.common.tile.BaseInventoryTileEntity;
import committee.nova.mods.avaritia.api.iface.ITileIO;

public final class Launcher {
    public static void main(String[] args) throws Exception {
        if (args.length == 2 && args[0].equals("data")) {
            GatherDataEvent event = ModLoader.load().postModBus(new GatherDataEvent(Path.of(args[1])));
            System.out.println("[data] wrote " + event.getGenerator().runAll().size() + " files under " + args[1]);
        } else if (args.length == 3 && args[0].equals("run")) {
            run(Path.of(args[1]), Integer.parseInt(args[2]));
        } else {
            System.err.println("usage: run <world folder> <ticks> | data <output folder>");
            System.exit(2);
        }
    }

    /** The server, with this process's client in its overworld as the given player. */
    public static MinecraftServer startServer(Path world) {
        MinecraftServer server = new MinecraftServer(world);
        ServerPlayer player = server.addPlayer();
        // The client's level and player are the server's own objects here; in Minecraft the client
        // has a separate ClientLevel and LocalPlayer, kept in step over the network.
        Minecraft.getInstance().level = server.overworld();
        Minecraft.getInstance().player = player;
        server.start();
        return server;
    }

    public static JeiRuntime startJei(ModLoader loader) throws ReflectiveOperationException {
        List<IModPlugin> plugins = new ArrayList<>();
        for (Class<?> type : loader.annotated(JeiPlugin.class)) {
            plugins.add((IModPlugin) type.getConstructor().newInstance());
        }
        return new JeiRuntime(plugins);
    }

    private static void run(Path world, int ticks) throws ReflectiveOperationException {
        ModLoader loader = ModLoader.load();
        JeiRuntime jei = startJei(loader);
        MinecraftServer server = startServer(world);
        ServerPlayer player = (ServerPlayer) Minecraft.getInstance().player;
        System.out.println("[server] started on " + world);
        List<BlockEntity> machines = server.submit(() -> {
            int x = 0;
            for (Item item : BuiltInRegistries.ITEM.listElements().map(h -> h.value()).toList()) {
                if (item instanceof BlockItem blockItem && loader.mods().containsKey(BuiltInRegistries.ITEM.getKey(item).getNamespace())
                        && !BuiltInRegistries.ITEM.getKey(item).getNamespace().equals("avaritia")) {
                    BlockPos pos = new BlockPos(x += 2, 64, 0);
                    if (server.overworld().getBlockEntity(pos) == null) {
                        ItemStack stack = new ItemStack(item);
                        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
                        blockItem.place(new BlockPlaceContext(server.overworld(), player, stack, pos));
                        ((ITileIO) server.overworld().getBlockEntity(pos)).cycleSideModeForNeutronCollector(Direction.DOWN);
                    }
                }
            }
            return List.copyOf(server.overworld().blockEntities().values());
        });
        for (BlockEntity machine : machines) {
            EnergyHandler energy = server.overworld().getCapability(Capabilities.Energy.BLOCK, machine.getBlockPos(), Direction.UP);
            if (energy != null) {
                server.execute(() -> {
                    try (Transaction transaction = Transaction.openRoot()) {
                        while (energy.insert(Integer.MAX_VALUE, transaction) > 0) {
                        }
                        transaction.commit();
                    }
                });
            }
            System.out.println("[world] " + BuiltInRegistries.BLOCK.getKey(machine.getBlockState().getBlock())
                    + " at " + machine.getBlockPos() + (energy == null ? "" : " with " + energy.getAmountAsInt() + " FE"));
        }
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
        System.out.println("[server] ran " + ticks + " ticks");
        BlockEntity first = machines.get(0);
        server.execute(() -> first.getBlockState().useWithoutItem(server.overworld(), player, new BlockHitResult(first.getBlockPos(), Direction.UP)));
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        Minecraft.getInstance().screen.extractRenderState(graphics, 0, 0, 0);
        System.out.println("[client] opened " + Minecraft.getInstance().screen.getClass().getSimpleName() + ", drawing " + graphics.drawn.size() + " things");
        if (player.getInventory().getItem(1).isEmpty()) {
            player.getInventory().setItem(1, BuiltInRegistries.ITEM.listElements().map(h -> new ItemStack(h.value()))
                    .filter(StorageCells::isCellHandled).findFirst().orElseThrow());
        }
        ItemStack cell = player.getInventory().getItem(1);
        server.execute(() -> {
            StorageCell inventory = StorageCells.getCellInventory(cell, null);
            for (BlockEntity machine : machines) {
                ItemStack made = ((BaseInventoryTileEntity) machine).getInventory().getStackInSlot(0);
                System.out.println("[world] " + BuiltInRegistries.BLOCK.getKey(machine.getBlockState().getBlock()) + " holds " + made);
                if (!made.isEmpty()) {
                    inventory.insert(AEItemKey.of(made.getItem()), made.getCount(), Actionable.MODULATE, IActionSource.empty());
                }
            }
        });
        jei.lookUp(cell).forEach(shown -> System.out.println("[jei] " + shown));
        server.saveAll();
        server.stop();
        System.out.println("[server] saved and stopped");
        MinecraftServer restarted = startServer(world);
        ItemStack restored = Minecraft.getInstance().player.getInventory().getItem(1);
        KeyCounter contents = restarted.submit(() -> {
            restarted.overworld().blockEntities().values().forEach(machine -> System.out.println("[world] after restart "
                    + BuiltInRegistries.BLOCK.getKey(machine.getBlockState().getBlock()) + " has " + machine.saveWithoutMetadata(restarted.registryAccess())));
            KeyCounter counter = new KeyCounter();
            StorageCells.getCellInventory(restored, null).getAvailableStacks(counter);
            return counter;
        });
        contents.forEach(entry -> System.out.println("[server] after restart the cell holds " + entry.getValue() + " " + entry.getKey()));
        restored.getItem().appendHoverText(restored, Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT,
                line -> System.out.println("[client] the cell's tooltip: " + line.getString()), TooltipFlag.NORMAL);
        restarted.stop();
        System.out.println("[server] stopped");
    }
}
