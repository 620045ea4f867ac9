/*
 * Draws the electric collector screen: the avaritia collector texture as the background, a
 * progress arrow that grows left to right, and a vertical energy gauge filled from the bottom with
 * plain colour rectangles. The menu turns progress and energy into pixel counts through
 * getProgressScaled and getEnergyScaled. This class only places and draws those amounts. init also
 * adds a side-config button for the menu's block position.
 */
package dalvevio.ultimateavaritiaadditions.client;

import dalvevio.ultimateavaritiaadditions.content.collector.ElectricNeutronCollectorMenu;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

/** Electric Neutron Collector GUI: progress arrow plus an energy gauge. */
public class ElectricNeutronCollectorScreen
        extends AbstractContainerScreen<ElectricNeutronCollectorMenu> {
    private static final Identifier BACKGROUND =
            Identifier.fromNamespaceAndPath("avaritia", "textures/gui/machine/neutron_collector.png");
    private static final int WIDTH = 176;
    private static final int HEIGHT = 166;

    private static final int ARROW_X = 79;
    private static final int ARROW_Y = 53;
    private static final int ARROW_WIDTH = 22;
    private static final int ARROW_HEIGHT = 16;

    private static final int GAUGE_X = 8;
    private static final int GAUGE_Y = 17;
    private static final int GAUGE_WIDTH = 12;
    private static final int GAUGE_HEIGHT = 48;
    private static final int GAUGE_FRAME = 0xFF373737;
    private static final int GAUGE_EMPTY = 0xFF101010;
    private static final int GAUGE_FILL = 0xFF43D9E8;

    public ElectricNeutronCollectorScreen(
            ElectricNeutronCollectorMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title, WIDTH, HEIGHT);
    }

    @Override
    protected void init() {
        super.init();
        // Placed in init because leftPos and topPos are computed by super.init. With the 176-wide
        // panel, x = leftPos + 176 - 20 - 4 = leftPos + 152, so the button sits 4 pixels inside
        // the top-right corner.
        addRenderableWidget(SideConfigOpener.button(this,
                leftPos + imageWidth - SideConfigOpener.BUTTON_SIZE - 4, topPos + 4, menu.getBlockPos()));
    }

    @Override
    public void extractBackground(
            @NotNull GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractBackground(graphics, mouseX, mouseY, partialTick);

        int xo = this.leftPos;
        int yo = this.topPos;

        graphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND, xo, yo,
                0.0F, 0.0F, WIDTH, HEIGHT, 256, 256);

        // Returns a width between 0 and 22 pixels, for example 11 at half progress. The arrow is
        // cut from texture column 176 at that width, so it grows to the right.
        int progress = this.menu.getProgressScaled(ARROW_WIDTH);
        if (progress > 0) {
            graphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND,
                    xo + ARROW_X, yo + ARROW_Y,
                    176.0F, 0.0F, progress, ARROW_HEIGHT, 256, 256);
        }

        int x = xo + GAUGE_X;
        int y = yo + GAUGE_Y;
        // The frame is one pixel larger on every side. The empty fill then paints over its centre,
        // leaving a one-pixel border.
        graphics.fill(x - 1, y - 1, x + GAUGE_WIDTH + 1, y + GAUGE_HEIGHT + 1, GAUGE_FRAME);
        graphics.fill(x, y, x + GAUGE_WIDTH, y + GAUGE_HEIGHT, GAUGE_EMPTY);

        // For filled 12, the cyan rectangle runs from y + 36 to y + 48, so the gauge rises from
        // the bottom.
        int filled = this.menu.getEnergyScaled(GAUGE_HEIGHT);
        if (filled > 0) {
            graphics.fill(x, y + GAUGE_HEIGHT - filled, x + GAUGE_WIDTH, y + GAUGE_HEIGHT, GAUGE_FILL);
        }
    }
}
