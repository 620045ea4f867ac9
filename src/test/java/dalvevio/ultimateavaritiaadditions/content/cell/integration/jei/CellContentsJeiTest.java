/*
 * Checks the JEI view of a storage cell's contents. A helper fills an infinity cell with 70
 * made-up item types under a chosen preview size. The tests then look the cell up through a JEI
 * runtime started from the loaded mods and inspect the returned pages, their slots and the texts
 * they draw. Only text draws are compared, as their key with arguments written out.
 */
package dalvevio.ultimateavaritiaadditions.content.cell.integration.jei;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import appeng.api.config.Actionable;
import appeng.api.networking.security.IActionSource;
import appeng.api.stacks.AEItemKey;
import appeng.api.storage.StorageCells;

import mezz.jei.library.JeiRuntime;

import dalvevio.ultimateavaritiaadditions.TestWorld;
import dalvevio.ultimateavaritiaadditions.content.cell.Config;
import dalvevio.ultimateavaritiaadditions.content.cell.item.CellItems;
import dalvevio.ultimateavaritiaadditions.init.ModTools;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.Launcher;
import net.neoforged.fml.loading.ModLoader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CellContentsJeiTest {
    /** Fills a cell with 70 item types, 1 to 70 of each, under the given preview size. */
    private static ItemStack filledCell(TestWorld world, int previewEntries) {
        ItemStack cell = CellItems.INFINITY_STORAGE_CELL.toStack();
        // The preview size is set only around the fill and put back to null when it ends, so the
        // lookUp calls that follow run with the setting cleared.
        Config.PREVIEW_ENTRIES.set(previewEntries);
        world.on(() -> {
            for (int i = 1; i <= 70; i++) {
                Identifier id = Identifier.fromNamespaceAndPath("jeitest", "item_" + i);
                // Items that an earlier call already registered are looked up and reused, so a
                // second fill in the same run does not register the same id twice.
                Item item = BuiltInRegistries.ITEM.getOptional(id).orElseGet(() -> BuiltInRegistries.ITEM.register(id,
                        new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id)))).value());
                // Item i gets i units, so the cell ends up holding 1 + 2 + ... + 70 = 70 * 71 / 2
                // = 2485 units, the figure the units text reports.
                StorageCells.getCellInventory(cell, null).insert(AEItemKey.of(item), i, Actionable.MODULATE, IActionSource.empty());
            }
            return null;
        });
        Config.PREVIEW_ENTRIES.set(null);
        return cell;
    }

    private static List<String> texts(JeiRuntime.ShownRecipe page) {
        return page.graphics().drawn.stream().filter(d -> d.kind().equals("text")).map(GuiGraphicsExtractor.Drawn::what).toList();
    }

    @Test
    void filledCellShowsItsContentsInPagesLaidOutRowByRow(@TempDir Path dir) throws ReflectiveOperationException {
        JeiRuntime jei = Launcher.startJei(ModLoader.load());
        try (TestWorld world = new TestWorld(dir)) {
            List<JeiRuntime.ShownRecipe> pages = jei.lookUp(filledCell(world, 100));
            // 70 entries at 63 slots a page make two pages, with 63 slots on the first and 7 on
            // the second.
            assertEquals(2, pages.size());
            assertEquals(63, pages.get(0).slots().size());
            assertEquals(7, pages.get(1).slots().size());
            // Index 10 holds item_60, the eleventh type when counting down from item_70. Its stack
            // shows a count of 1, not the 60 units stored.
            JeiRuntime.RecipeSlot tenth = pages.get(0).slots().get(10);
            assertEquals(List.of(22, 43, "1 jeitest:item_60"), List.of(tenth.x(), tenth.y(), tenth.stack().toString()));
            assertEquals(List.of("jei.ultimateavaritiaadditions.types[70]", "jei.ultimateavaritiaadditions.units[2485]",
                    "jei.ultimateavaritiaadditions.page[2, 2]"), texts(pages.get(1)).subList(0, 3));

            // With the preview capped at 65 entries, the second page keeps 65 - 63 = 2 slots and
            // draws the truncated notice after the three summary texts.
            List<JeiRuntime.ShownRecipe> cut = jei.lookUp(filledCell(world, 65));
            assertEquals(2, cut.get(1).slots().size());
            assertEquals("jei.ultimateavaritiaadditions.truncated", texts(cut.get(1)).get(3));
        }
    }

    @Test
    void aStackThatIsNoCellOrAnEmptyCellShowsNothing() throws ReflectiveOperationException {
        JeiRuntime jei = Launcher.startJei(ModLoader.load());
        // A pickaxe is not a cell and a fresh cell holds nothing, and in both cases lookUp returns
        // no pages.
        assertTrue(jei.lookUp(ModTools.INFINITY_M1_PICKAXE.toStack()).isEmpty());
        assertTrue(jei.lookUp(CellItems.INFINITY_STORAGE_CELL.toStack()).isEmpty());
    }
}
