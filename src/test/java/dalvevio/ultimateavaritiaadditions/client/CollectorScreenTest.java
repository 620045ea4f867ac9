/*
 * Drives the collector screens in a TestWorld. It places and opens a hyper dense collector,
 * records what extractBackground draws into a fresh GuiGraphicsExtractor, and checks the progress
 * bar and energy gauge geometry. It also follows the side-config button to the side screen and
 * checks that one side cycles alone.
 */
package dalvevio.ultimateavaritiaadditions.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.nio.file.Path;
import java.util.List;

import committee.nova.mods.avaritia.client.screen.side.SideConfigScreen;
import committee.nova.mods.avaritia.core.io.SideConfiguration.SideMode;

import dalvevio.ultimateavaritiaadditions.TestWorld;
import dalvevio.ultimateavaritiaadditions.content.collector.ElectricNeutronCollectorMenu;
import dalvevio.ultimateavaritiaadditions.content.collector.ExtraCollectorTier;
import dalvevio.ultimateavaritiaadditions.content.collector.ExtraNeutronCollectorTile;
import dalvevio.ultimateavaritiaadditions.init.ModBlocks;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CollectorScreenTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);

    private static ExtraNeutronCollectorScreen openHyper(TestWorld world) {
        // The collector is placed by a player looking NORTH, so its front faces SOUTH.
        ExtraNeutronCollectorTile tile = world.place(ModBlocks.COLLECTOR_ITEMS.get(ExtraCollectorTier.HYPER_DENSE).get(), POS, Direction.NORTH);
        // An empty-hand use on the server opens the menu, and the test then reads the opened
        // screen from the client.
        world.on(() -> tile.getBlockState().useWithoutItem(world.level, world.player, new BlockHitResult(POS, Direction.UP)));
        return (ExtraNeutronCollectorScreen) Minecraft.getInstance().screen;
    }

    /**
     * A fresh extractor records only this screen's background draws, in call order.
     */
    private static List<GuiGraphicsExtractor.Drawn> draw(Screen screen) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        screen.extractBackground(graphics, 0, 0, 0);
        return graphics.drawn;
    }

    @Test
    void hyperDenseScreenAtHalfProgressDrawsANinePixelBarInTheBottomHalf(@TempDir Path dir) {
        try (TestWorld world = new TestWorld(dir)) {
            ExtraNeutronCollectorScreen screen = openHyper(world);
            // Four ticks are taken as half a hyper dense cycle, so the bar is expected to be 9
            // pixels, half its height.
            world.ticks(4);
            List<GuiGraphicsExtractor.Drawn> drawn = draw(screen);
            // Same centring the screen uses for its 176 by 166 image.
            int left = (screen.width - 176) / 2, top = (screen.height - 166) / 2;
            assertEquals(new GuiGraphicsExtractor.Drawn("blit", "avaritia:textures/gui/machine/neutron_collector.png", left, top, 176, 166, 0, 0, 0), drawn.get(0));
            // Both the screen y and the texture v start 9 pixels down, so the 9-pixel bar fills
            // the lower half and grows upward.
            assertEquals(new GuiGraphicsExtractor.Drawn("blit", "avaritia:textures/gui/machine/neutron_collector.png", left + 99, top + 31 + 9, 4, 9, 176, 9, 0), drawn.get(1));
        }
    }

    @Test
    void electricScreenDrawsArrowAndGaugeInProportion(@TempDir Path dir) {
        try (TestWorld world = new TestWorld(dir)) {
            // Progress is 1 of 2 ticks and energy is 1,000,000 of 4,000,000, so both are set by
            // hand here instead of by ticking.
            SimpleContainerData data = new SimpleContainerData(4);
            data.set(0, 1);
            data.set(1, 2);
            data.set(2, 1_000_000);
            data.set(3, 4_000_000);
            ElectricNeutronCollectorMenu menu = new ElectricNeutronCollectorMenu(1, world.player.getInventory(), POS, data);
            ElectricNeutronCollectorScreen screen = new ElectricNeutronCollectorScreen(menu, world.player.getInventory(), Component.literal("x"));
            Minecraft.getInstance().setScreen(screen);
            List<GuiGraphicsExtractor.Drawn> drawn = draw(screen);
            int left = (screen.width - 176) / 2, top = (screen.height - 166) / 2;
            // The progress arrow is the second draw, after the background.
            assertEquals(new GuiGraphicsExtractor.Drawn("blit", "avaritia:textures/gui/machine/neutron_collector.png", left + 79, top + 53, 11, 16, 176, 0, 0), drawn.get(1));
            // The gauge is 48 pixels tall from top + 17. The fill is 1,000,000 * 48 / 4,000,000 =
            // 12 pixels, and it starts 36 down so it ends at the gauge's bottom.
            assertEquals(new GuiGraphicsExtractor.Drawn("fill", "", left + 8, top + 17 + 36, 12, 12, 0, 0, 0xFF43D9E8), drawn.get(4));
        }
    }

    @Test
    void sideButtonOpensTheSideScreenOnItsBlockAndOneSideCyclesAlone(@TempDir Path dir) {
        try (TestWorld world = new TestWorld(dir)) {
            ExtraNeutronCollectorScreen screen = openHyper(world);
            Button button = screen.children().stream()
                    .filter(b -> "button.ultimateavaritiaadditions.side_config".equals(((MutableComponent) b.getMessage()).key())).findFirst().orElseThrow();
            button.onPress();
            SideConfigScreen sides = assertInstanceOf(SideConfigScreen.class, Minecraft.getInstance().screen);
            // The side screen must target the collector's pos that the menu passed to the button.
            assertEquals(POS, sides.getPos());
            ExtraNeutronCollectorTile tile = (ExtraNeutronCollectorTile) world.level.getBlockEntity(POS);
            // The side screen's children follow Direction order, so this index presses the EAST
            // button.
            sides.children().get(Direction.EAST.ordinal()).onPress();
            for (Direction side : Direction.values()) {
                // NONE becomes OUTPUT on EAST only, and every other side stays NONE.
                assertEquals(side == Direction.EAST ? SideMode.OUTPUT : SideMode.NONE, tile.getSideConfiguration().getSideMode(side));
            }
            // A second press cycles OUTPUT back to NONE.
            sides.children().get(Direction.EAST.ordinal()).onPress();
            assertEquals(SideMode.NONE, tile.getSideConfiguration().getSideMode(Direction.EAST));
        }
    }
}
