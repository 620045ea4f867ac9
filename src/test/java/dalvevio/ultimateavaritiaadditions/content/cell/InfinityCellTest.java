/*
 * Exercises the infinity storage cell through AE2's StorageCells API in a TestWorld. It covers
 * amounts past Long.MAX_VALUE kept as BigInteger, simulated versus real insert and extract, status
 * and idle drain, preview and tooltip, contents kept across a server restart with a separate
 * record per cell, and refusal without a server thread.
 */
package dalvevio.ultimateavaritiaadditions.content.cell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import appeng.api.config.Actionable;
import appeng.api.networking.security.IActionSource;
import appeng.api.stacks.AEItemKey;
import appeng.api.storage.StorageCells;
import appeng.api.storage.cells.CellState;
import appeng.api.storage.cells.StorageCell;

import dalvevio.ultimateavaritiaadditions.TestWorld;
import dalvevio.ultimateavaritiaadditions.content.cell.item.CellItems;
import dalvevio.ultimateavaritiaadditions.content.cell.item.InfinityStorageCellItem;
import dalvevio.ultimateavaritiaadditions.content.cell.storage.CellPreview;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class InfinityCellTest {
    private static final BigInteger MAX = BigInteger.valueOf(Long.MAX_VALUE);
    private static final IActionSource SOURCE = IActionSource.empty();

    /**
     * Looks the item up by its avaritia id and throws if it is not registered.
     */
    static AEItemKey avaritia(String name) {
        return AEItemKey.of(BuiltInRegistries.ITEM.getOptional(Identifier.fromNamespaceAndPath("avaritia", name)).orElseThrow());
    }

    private static long insert(ItemStack cell, AEItemKey what, long amount) {
        return StorageCells.getCellInventory(cell, null).insert(what, amount, Actionable.MODULATE, SOURCE);
    }

    @Test
    void cellHoldsBeyondALongAndShowsItsContents(@TempDir Path dir) {
        AEItemKey neutron = avaritia("neutron"), ingot = avaritia("neutron_ingot"), nugget = avaritia("neutron_nugget");
        try (TestWorld world = new TestWorld(dir)) {
            world.on(() -> {
                ItemStack cell = CellItems.INFINITY_STORAGE_CELL.toStack();
                StorageCell inventory = StorageCells.getCellInventory(cell, null);
                assertEquals(CellState.EMPTY, inventory.getStatus());
                // The first insert accepts the full Long.MAX_VALUE.
                assertEquals(Long.MAX_VALUE, inventory.insert(neutron, Long.MAX_VALUE, Actionable.MODULATE, SOURCE));
                // A second full insert brings the stored amount to 2 * Long.MAX_VALUE, which no
                // long can hold.
                inventory.insert(neutron, Long.MAX_VALUE, Actionable.MODULATE, SOURCE);
                // A SIMULATE insert stores nothing, so only the MODULATE insert's 5 ingots count.
                inventory.insert(ingot, 5, Actionable.SIMULATE, SOURCE);
                inventory.insert(ingot, 5, Actionable.MODULATE, SOURCE);
                assertEquals(MAX.add(MAX), InfinityStorageCellItem.getRecord(cell).amountExact(neutron));
                // Asking for 8 only yields the 5 held, and the real extract of 3 then leaves 2.
                assertEquals(5, inventory.extract(ingot, 8, Actionable.SIMULATE, SOURCE));
                assertEquals(3, inventory.extract(ingot, 3, Actionable.MODULATE, SOURCE));
                assertEquals(2, InfinityStorageCellItem.getRecord(cell).getAmount(ingot));
                assertEquals(CellState.NOT_EMPTY, inventory.getStatus());
                Config.IDLE_DRAIN.set(2.5);
                assertEquals(2.5, inventory.getIdleDrain());
                // Setting null again after the check keeps the 2.5 drain out of the later steps.
                Config.IDLE_DRAIN.set(null);

                CellPreview preview = InfinityStorageCellItem.getPreview(cell);
                assertEquals(2, preview.totalTypes());
                // The total is 2 * 9,223,372,036,854,775,807 neutrons plus 2 ingots, which is
                // 18,446,744,073,709,551,616.
                assertEquals(MAX.add(MAX).add(BigInteger.TWO), preview.totalUnitsExact());
                List<Component> tooltip = new ArrayList<>();
                cell.getItem().appendHoverText(cell, Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT, tooltip::add, TooltipFlag.NORMAL);
                // The neutron line shows 2 * Long.MAX_VALUE with comma grouping,
                // 18,446,744,073,709,551,614.
                assertTrue(tooltip.get(3).getString().endsWith(" x 18,446,744,073,709,551,614"), tooltip.get(3).getString());

                Config.PREVIEW_ENTRIES.set(2);
                insert(cell, nugget, 1);
                // The cap of 2 is set only around the insert, and the preview read afterwards is
                // still expected to hold 2 entries while counting all 3 types.
                Config.PREVIEW_ENTRIES.set(null);
                assertEquals(2, InfinityStorageCellItem.getPreview(cell).entries().size());
                assertEquals(3, InfinityStorageCellItem.getPreview(cell).totalTypes());
                return null;
            });
        }
    }

    @Test
    void contentsSurviveARestartAndCellsStayApart(@TempDir Path dir) {
        // The stacks are made outside both worlds, so the same stacks carry their storage ids into
        // the restarted server.
        ItemStack first = CellItems.INFINITY_STORAGE_CELL.toStack(), second = CellItems.INFINITY_STORAGE_CELL.toStack();
        AEItemKey neutron = avaritia("neutron"), ingot = avaritia("neutron_ingot");
        try (TestWorld world = new TestWorld(dir)) {
            // The sum only gives the task a value to return. Closing the world stops the server
            // before the second world reads the same folder.
            world.on(() -> insert(first, neutron, Long.MAX_VALUE) + insert(first, neutron, Long.MAX_VALUE) + insert(second, ingot, 7));
        }
        try (TestWorld world = new TestWorld(dir)) {
            world.on(() -> {
                assertEquals(MAX.add(MAX), InfinityStorageCellItem.getRecord(first).amountExact(neutron));
                assertEquals(1, InfinityStorageCellItem.getRecord(first).usedTypes());
                assertEquals(BigInteger.valueOf(7), InfinityStorageCellItem.getRecord(second).amountExact(ingot));
                assertEquals(1, InfinityStorageCellItem.getRecord(second).usedTypes());
                return null;
            });
        }
    }

    @Test
    void offTheServerThreadOrWithoutAServerTheCellTakesNothing(@TempDir Path dir) {
        ItemStack cell = CellItems.INFINITY_STORAGE_CELL.toStack();
        // With no server running there is no record, and the insert takes 0.
        assertNull(InfinityStorageCellItem.getRecord(cell));
        assertEquals(0, insert(cell, avaritia("neutron"), 5));
        try (TestWorld world = new TestWorld(dir)) {
            // The server is running here, but the call comes from the test thread and not through
            // on, so the cell still has no record and takes nothing.
            assertNull(InfinityStorageCellItem.getRecord(cell));
            assertEquals(0, insert(cell, avaritia("neutron"), 5));
        }
    }
}
