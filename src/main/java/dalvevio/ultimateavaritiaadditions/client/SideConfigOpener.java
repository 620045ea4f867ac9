package dalvevio.ultimateavaritiaadditions.client;

import committee.nova.mods.avaritia.api.iface.ITileIO;
import committee.nova.mods.avaritia.client.screen.side.SideConfigScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

/**
 * Builds a "Side Config" button that, when clicked, opens an upstream
 * {@link SideConfigScreen} for the block entity at a given position.
 *
 * <p>Only opens for {@link ITileIO} block entities.</p>
 */
final class SideConfigOpener {

    /**
     * The button is square, BUTTON_SIZE pixels on each side.
     */
    static final int BUTTON_SIZE = 20;

    /**
     * Builds a side-config button bound to {@code pos}.
     */
    static Button button(Screen parent, int x, int y, BlockPos pos) {
        // The handler only captures pos. The block entity is looked up on each click, not when the
        // button is built.
        return Button.builder(
                        Component.translatable("button.ultimateavaritiaadditions.side_config"),
                        b -> open(parent, pos))
                .bounds(x, y, BUTTON_SIZE, BUTTON_SIZE)
                .tooltip(Tooltip.create(
                        Component.translatable("tooltip.ultimateavaritiaadditions.side_config")))
                .build();
    }

    private static void open(Screen parent, BlockPos pos) {
        Minecraft minecraft = Minecraft.getInstance();
        // No client level means no world is loaded, so the click does nothing.
        if (minecraft.level == null) return;
        // If the block is gone or is not ITileIO, the click is ignored and the current screen
        // stays open. parent is passed on to the new screen.
        if (minecraft.level.getBlockEntity(pos) instanceof ITileIO tile) {
            minecraft.setScreen(new SideConfigScreen(parent, tile.getSideConfiguration(), pos, tile));
        }
    }

    private SideConfigOpener() {
    }
}
