/*
 * Exercises the neutron collectors in a test world. The two dense tiers produce on a fixed timer,
 * and the electric one pays energy for each working tick. All of them keep progress, side modes
 * and energy across a save and reload, push output only through sides set to OUTPUT, and open a
 * menu when used. Blocks are placed through TestWorld, energy goes in through the block energy
 * capability inside a committed transaction, and time passes with world.ticks.
 */
package dalvevio.ultimateavaritiaadditions.content.collector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import committee.nova.mods.avaritia.core.io.SideConfiguration.SideMode;

import dalvevio.ultimateavaritiaadditions.TestWorld;
import dalvevio.ultimateavaritiaadditions.client.ExtraNeutronCollectorScreen;
import dalvevio.ultimateavaritiaadditions.init.ModBlocks;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.transfer.transaction.Transaction;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CollectorTest {
    /**
     * Each test places its first block here and any second block one above it.
     */
    static final BlockPos POS = new BlockPos(0, 64, 0);

    static ExtraNeutronCollectorTile placeHyper(TestWorld world, Direction looking) {
        return world.place(ModBlocks.COLLECTOR_ITEMS.get(ExtraCollectorTier.HYPER_DENSE).get(), POS, looking);
    }

    private static void feed(TestWorld world, BlockPos pos, int amount) {
        world.on(() -> {
            // Closing a root transaction without commit undoes what was inserted, so commit is
            // needed for the energy to stay in the buffer. The assertion also requires the buffer
            // to accept the whole amount.
            try (Transaction transaction = Transaction.openRoot()) {
                assertEquals(amount, world.level.getCapability(Capabilities.Energy.BLOCK, pos, Direction.UP).insert(amount, transaction));
                transaction.commit();
            }
            return null;
        });
    }

    @Test
    void denseTiersMakeTheirItemAndStopAtAFullStack(@TempDir Path dir) {
        try (TestWorld world = new TestWorld(dir)) {
            ExtraNeutronCollectorTile hyper = placeHyper(world, Direction.NORTH);
            // The ultra tier sits one block above the hyper tier so that both tick side by side.
            ExtraNeutronCollectorTile ultra = world.place(ModBlocks.COLLECTOR_ITEMS.get(ExtraCollectorTier.ULTRA_DENSE).get(), POS.relative(Direction.UP), Direction.NORTH);
            // The hyper tier finishes an ingot every 8 ticks, so one is ready after 8 ticks.
            world.ticks(8);
            assertEquals("1 avaritia:neutron_ingot", hyper.getInventory().getStackInSlot(0).toString());
            // The ultra tier needs 40 ticks per nugget, so it is still empty after 39 ticks and
            // holds one nugget at tick 40.
            world.ticks(31);
            assertTrue(ultra.getInventory().getStackInSlot(0).isEmpty());
            world.ticks(1);
            assertEquals("1 avaritia:neutron_nugget", ultra.getInventory().getStackInSlot(0).toString());
            // This brings the total to 2600 ticks, which would make 2600 / 40 = 65 nuggets and
            // 2600 / 8 = 325 ingots. Both collectors stop at a 64-item stack.
            world.ticks(64 * 40);
            assertEquals("64 avaritia:neutron_nugget", ultra.getInventory().getStackInSlot(0).toString());
            assertEquals("64 avaritia:neutron_ingot", hyper.getInventory().getStackInSlot(0).toString());
            // A full hyper collector keeps its progress at 0 instead of counting toward a 65th
            // ingot.
            assertEquals(0, hyper.getProgress());
        }
    }

    @Test
    void electricCollectorPaysEachWorkingTickFromItsBuffer(@TempDir Path dir) {
        try (TestWorld world = new TestWorld(dir)) {
            ElectricNeutronCollectorTile tile = world.place(ModBlocks.ELECTRIC_NEUTRON_COLLECTOR_ITEM.get(), POS, Direction.NORTH);
            ElectricNeutronCollectorTile poor = world.place(ModBlocks.ELECTRIC_NEUTRON_COLLECTOR_ITEM.get(), POS.relative(Direction.UP), Direction.NORTH);
            // Each working tick costs 20,000 (60,000 falls to 40,000 after one tick in the save
            // test). So 60,000 pays for three ticks, and 19,999 is short of one.
            feed(world, POS, 60_000);
            feed(world, POS.relative(Direction.UP), 19_999);
            // Two paid ticks complete the first neutron, which resets progress to 0.
            world.ticks(2);
            assertEquals("1 avaritia:neutron", tile.getInventory().getStackInSlot(0).toString());
            // The third tick spends the last 20,000 and sets progress to 1. The next two ticks
            // find an empty buffer and change nothing.
            world.ticks(3);
            assertEquals(1, tile.getInventory().getStackInSlot(0).getCount());
            assertEquals(1, tile.getProgress());
            assertEquals(0, tile.getEnergy().getAmountAsInt());
            // With 19,999 stored, the collector neither advances nor spends anything, because a
            // tick runs only when the full cost is in the buffer.
            assertEquals(0, poor.getProgress());
            assertEquals(19_999, poor.getEnergy().getAmountAsInt());
        }
    }

    @Test
    void progressSideModesAndEnergySurviveSaveAndLoad(@TempDir Path dir) {
        try (TestWorld world = new TestWorld(dir)) {
            ElectricNeutronCollectorTile tile = world.place(ModBlocks.ELECTRIC_NEUTRON_COLLECTOR_ITEM.get(), POS, Direction.NORTH);
            ExtraNeutronCollectorTile hyper = world.place(ModBlocks.COLLECTOR_ITEMS.get(ExtraCollectorTier.HYPER_DENSE).get(), POS.relative(Direction.UP), Direction.NORTH);
            feed(world, POS, 60_000);
            world.ticks(1);
            // One cycle takes a side from NONE to OUTPUT.
            tile.cycleSideModeForNeutronCollector(Direction.EAST);
            hyper.cycleSideModeForNeutronCollector(Direction.UP);
            // Saving runs inside world.on. The fresh tiles below load from these tags with the
            // same registry access.
            CompoundTag saved = world.on(() -> tile.saveWithoutMetadata(world.level.registryAccess()));
            CompoundTag savedHyper = world.on(() -> hyper.saveWithoutMetadata(world.level.registryAccess()));

            // The new tile only shares the block state, so progress and energy can reach it only
            // through what loadWithComponents reads from the tag.
            ElectricNeutronCollectorTile loaded = new ElectricNeutronCollectorTile(POS, tile.getBlockState());
            loaded.loadWithComponents(saved, world.level.registryAccess());
            assertEquals(1, loaded.getProgress());
            // The expected 40,000 is 60,000 less one tick of 20,000. Data slot 2 reports the same
            // energy once the tile is loaded.
            assertEquals(40_000, loaded.getEnergy().getAmountAsInt());
            assertEquals(40_000, loaded.data.get(2));
            assertEquals(SideMode.OUTPUT, loaded.getSideConfiguration().getSideMode(Direction.EAST));
            // Sides that were never cycled load back as NONE.
            assertEquals(SideMode.NONE, loaded.getSideConfiguration().getSideMode(Direction.WEST));
            ExtraNeutronCollectorTile loadedHyper = new ExtraNeutronCollectorTile(POS.relative(Direction.UP), hyper.getBlockState());
            loadedHyper.loadWithComponents(savedHyper, world.level.registryAccess());
            assertEquals(1, loadedHyper.getProgress());
            assertEquals(SideMode.OUTPUT, loadedHyper.getSideConfiguration().getSideMode(Direction.UP));
        }
    }

    @Test
    void outputMovesIntoTheNeighbourOnlyOnOutputSidesReadFromTheFront(@TempDir Path dir) {
        try (TestWorld world = new TestWorld(dir)) {
            ExtraNeutronCollectorTile hyper = placeHyper(world, Direction.WEST);
            world.on(() -> world.level.setBlock(POS.relative(Direction.EAST), Blocks.CHEST.defaultBlockState(), 3));
            ChestBlockEntity chest = (ChestBlockEntity) world.level.getBlockEntity(POS.relative(Direction.EAST));
            // After 9 ticks one ingot exists (one per 8 ticks), but with every side NONE it stays
            // in the collector.
            world.ticks(9);
            assertEquals(1, hyper.getInventory().getStackInSlot(0).getCount());
            assertTrue(chest.getItem(0).isEmpty());
            // Placed by a player looking west, the front (north in the side configuration) faces east.
            hyper.cycleSideModeForNeutronCollector(Direction.NORTH);
            // One tick after the front becomes OUTPUT, the ingot has left the collector and sits
            // in the chest's first slot.
            world.ticks(1);
            assertTrue(hyper.getInventory().getStackInSlot(0).isEmpty());
            assertEquals("1 avaritia:neutron_ingot", chest.getItem(0).toString());
        }
    }

    @Test
    void useOpensTheMenuWhoseClientFormReadsThePos(@TempDir Path dir) {
        try (TestWorld world = new TestWorld(dir)) {
            ExtraNeutronCollectorTile hyper = placeHyper(world, Direction.NORTH);
            world.ticks(8);
            // Using the empty-handed block on its top face opens the menu, and the test reads the
            // resulting client screen from Minecraft.getInstance().
            world.on(() -> hyper.getBlockState().useWithoutItem(world.level, world.player, new BlockHitResult(POS, Direction.UP)));
            ExtraNeutronCollectorScreen screen = assertInstanceOf(ExtraNeutronCollectorScreen.class, Minecraft.getInstance().screen);
            assertEquals(POS, screen.getMenu().getBlockPos());

            CollectorMenu menu = (CollectorMenu) world.player.containerMenu;
            // The output slot refuses placed items, even the collector's own ingot.
            assertFalse(menu.getSlot(0).mayPlace(hyper.getInventory().getStackInSlot(0)));
            // From the player's starting position the menu is not valid, but it is valid with the
            // player standing at (0, 64, 2), two blocks from POS.
            assertFalse(menu.stillValid(world.player));
            world.player.setPos(0, 64, 2);
            assertTrue(menu.stillValid(world.player));
            // Shift-moving slot 0 empties the collector and puts the ingot in player inventory
            // slot 8.
            menu.quickMoveStack(world.player, 0);
            assertTrue(hyper.getInventory().getStackInSlot(0).isEmpty());
            assertEquals("1 avaritia:neutron_ingot", world.player.getInventory().getItem(8).toString());
        }
    }
}
