/*
 * Loads the mod once before all tests, then checks what loading produced: how many of the mod's
 * own entries each registry holds, the AE2 cell handler and drive model, the creative tab's item
 * order, and each collector block's tint.
 */
package dalvevio.ultimateavaritiaadditions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import appeng.api.client.StorageCellModels;
import appeng.api.storage.StorageCells;

import dalvevio.ultimateavaritiaadditions.content.cell.ae.InfinityCellHandler;
import dalvevio.ultimateavaritiaadditions.content.cell.item.CellItems;
import dalvevio.ultimateavaritiaadditions.content.collector.ExtraCollectorTier;
import dalvevio.ultimateavaritiaadditions.init.ModBlocks;
import dalvevio.ultimateavaritiaadditions.init.ModCreativeTabs;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.fml.loading.ModLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ModLoadingTest {
    @BeforeAll
    static void load() {
        ModLoader.load();
    }

    /**
     * Counts only entries whose key namespace is the mod id, so other mods' entries in the same
     * registry do not change the numbers.
     */
    private static long ours(Registry<?> registry) {
        return registry.listElements().filter(h -> h.key().identifier().getNamespace().equals(UltimateAvaritiaAdditions.MOD_ID)).count();
    }

    @Test
    void registriesHoldTheModsEntriesAndSetupRegistersTheCell() {
        assertEquals(3, ours(BuiltInRegistries.BLOCK));
        // The items are three collector block items, four tools and one cell, which is the same
        // set the creative tab test lists.
        assertEquals(3 + 4 + 1, ours(BuiltInRegistries.ITEM));
        assertEquals(2, ours(BuiltInRegistries.DATA_COMPONENT_TYPE));
        assertEquals(2, ours(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        assertEquals(2, ours(BuiltInRegistries.MENU));
        assertEquals(1, ours(BuiltInRegistries.CREATIVE_MODE_TAB));
        // Loading must also register the cell's handler with AE2, not only its registry entries.
        assertTrue(StorageCells.getHandlers().contains(InfinityCellHandler.INSTANCE));
        // A cell in a drive is drawn with this model under the mod's namespace.
        assertEquals(UltimateAvaritiaAdditions.id("block/drive/cells/infinity_storage_cell"),
                StorageCellModels.model(CellItems.INFINITY_STORAGE_CELL.get()));
    }

    @Test
    void creativeTabListsTiersElectricCollectorToolsAndCellInOrder() {
        List<String> ids = ModCreativeTabs.MAIN.get().getDisplayItems().stream()
                .map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath()).toList();
        assertEquals(List.of("ultra_dense_neutron_collector", "hyper_dense_neutron_collector", "electric_neutron_collector",
                "infinity_m1_pickaxe", "infinity_m1_sword", "infinity_m1_hoe", "balanced_infinity_sword", "infinity_storage_cell"), ids);
    }

    @Test
    void blockTintsMatchEachTier() {
        // Only placeable tiers are looked up in COLLECTORS; ELECTRIC has its own block and is
        // checked after the loop.
        for (ExtraCollectorTier tier : ExtraCollectorTier.placeable()) {
            // Each block's default state at tint index 0 must return its tier's tint.
            assertEquals(tier.tint(), Minecraft.getInstance().blockColors.getColor(ModBlocks.COLLECTORS.get(tier).get().defaultBlockState(), 0));
        }
        assertEquals(ExtraCollectorTier.ELECTRIC.tint(),
                Minecraft.getInstance().blockColors.getColor(ModBlocks.ELECTRIC_NEUTRON_COLLECTOR.get().defaultBlockState(), 0));
    }
}
