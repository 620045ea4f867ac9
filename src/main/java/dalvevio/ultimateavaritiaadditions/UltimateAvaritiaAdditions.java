/*
 * Wires the mod into the loader. The constructor hands each content registry holder the mod event
 * bus, adds the common-setup listener, registers the common config, and puts three static
 * listeners on the game bus. Those listeners tie the shared InfinityCellStorage singleton to the
 * running server: they attach it once the server has started, call saveAll whenever the overworld
 * saves, and on server stop call saveAll and then detach it. The AE2 cell handler is added during
 * common setup through enqueueWork.
 */
package dalvevio.ultimateavaritiaadditions;

import appeng.api.storage.StorageCells;

import dalvevio.ultimateavaritiaadditions.content.cell.Config;
import dalvevio.ultimateavaritiaadditions.content.cell.ae.InfinityCellHandler;
import dalvevio.ultimateavaritiaadditions.content.cell.item.CellItems;
import dalvevio.ultimateavaritiaadditions.content.cell.item.ModDataComponents;
import dalvevio.ultimateavaritiaadditions.content.cell.storage.InfinityCellStorage;
import dalvevio.ultimateavaritiaadditions.init.ModBlocks;
import dalvevio.ultimateavaritiaadditions.init.ModCreativeTabs;
import dalvevio.ultimateavaritiaadditions.init.ModMenus;
import dalvevio.ultimateavaritiaadditions.init.ModTiles;
import dalvevio.ultimateavaritiaadditions.init.ModTools;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common/server entrypoint for Ultimate Avaritia Additions.
 *
 * <p>Mod bus: every registry is wired through {@code <Registry>.REGISTRY.register(bus)}.
 * Game bus: server lifecycle keeps the {@link InfinityCellStorage} scoped to the loaded
 * world.</p>
 *
 * <p>The {@link StorageCells#addCellHandler} call lives inside
 * {@link FMLCommonSetupEvent#enqueueWork} so it runs on the main thread.</p>
 */
@Mod(UltimateAvaritiaAdditions.MOD_ID)
public final class UltimateAvaritiaAdditions {
    public static final String MOD_ID = "ultimateavaritiaadditions";
    public static final Logger LOG = LoggerFactory.getLogger("Ultimate Avaritia Additions");

    /**
     * Runs once when the loader builds the mod. This is where modBus is available, so every
     * registry holder, the setup listener and the config are wired here. The game-bus handlers are
     * static and need no instance.
     */
    public UltimateAvaritiaAdditions(IEventBus modBus, ModContainer container) {
        ModBlocks.BLOCKS.register(modBus);
        ModBlocks.ITEMS.register(modBus);
        ModTools.ITEMS.register(modBus);
        CellItems.REGISTRY.register(modBus);
        ModDataComponents.REGISTRY.register(modBus);
        ModTiles.REGISTRY.register(modBus);
        ModMenus.REGISTRY.register(modBus);
        ModCreativeTabs.REGISTRY.register(modBus);

        modBus.addListener(this::commonSetup);

        container.registerConfig(ModConfig.Type.COMMON, Config.SPEC);

        // Attach the singleton storage on server start, persist it on overworld save
        // and on server stop.
        NeoForge.EVENT_BUS.addListener(UltimateAvaritiaAdditions::onServerStarted);
        NeoForge.EVENT_BUS.addListener(UltimateAvaritiaAdditions::onServerStopped);
        NeoForge.EVENT_BUS.addListener(UltimateAvaritiaAdditions::onLevelSave);
    }

    /**
     * Builds an identifier in this mod's namespace; for example, id("cell") yields
     * ultimateavaritiaadditions:cell.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    /**
     * Only INSTANCE is added, so a single handler object serves every infinity cell.
     */
    private void commonSetup(FMLCommonSetupEvent event) {
        // Defer the cell handler registration to the main thread.
        event.enqueueWork(() -> StorageCells.addCellHandler(InfinityCellHandler.INSTANCE));
    }

    /**
     * Hands the started server to the singleton storage. saveAll and detach below act on whatever
     * it attached here.
     */
    private static void onServerStarted(ServerStartedEvent event) {
        InfinityCellStorage.getInstance().attach(event.getServer());
    }

    /**
     * saveAll comes before detach, so the final flush happens while the storage is still bound to
     * the stopping server.
     */
    private static void onServerStopped(ServerStoppedEvent event) {
        InfinityCellStorage.getInstance().saveAll();
        InfinityCellStorage.getInstance().detach();
    }

    /**
     * Save fires once per level, and also for client levels. Filtering to the server overworld
     * makes one saveAll per save round instead of one per dimension.
     */
    private static void onLevelSave(LevelEvent.Save event) {
        if (event.getLevel() instanceof ServerLevel level && level.dimension() == Level.OVERWORLD) {
            InfinityCellStorage.getInstance().saveAll();
        }
    }
}
