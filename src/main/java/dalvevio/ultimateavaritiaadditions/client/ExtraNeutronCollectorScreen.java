/*
 * Draws the dense collectors' screen. init places a side-config button in the top-right corner of
 * the image. Each background pass draws the collector texture and then a progress bar whose length
 * comes from the menu's synced data slots.
 */
package dalvevio.ultimateavaritiaadditions.client;

import dalvevio.ultimateavaritiaadditions.content.collector.ExtraNeutronCollectorMenu;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

/** Ultra and hyper dense collector GUI: the machine background and its progress bar. */
public class ExtraNeutronCollectorScreen extends AbstractContainerScreen<ExtraNeutronCollectorMenu> {
    public ExtraNeutronCollectorScreen(ExtraNeutronCollectorMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title, CollectorScreenLayout.WIDTH, CollectorScreenLayout.HEIGHT);
    }

    @Override
    protected void init() {
        // super.init must run first because it centres the image and sets leftPos and topPos,
        // which the button's position below is computed from.
        super.init();
        // The button sits 4 pixels in from the image's right edge and 4 down from its top, and it
        // opens side configuration for the menu's block.
        addRenderableWidget(SideConfigOpener.button(this,
                leftPos + imageWidth - SideConfigOpener.BUTTON_SIZE - 4, topPos + 4, menu.getBlockPos()));
    }

    @Override
    public void extractBackground(
            @NotNull GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractBackground(graphics, mouseX, mouseY, partialTick);
        // The full background is taken from the top-left corner of a 256 by 256 texture sheet.
        graphics.blit(RenderPipelines.GUI_TEXTURED, CollectorScreenLayout.BACKGROUND, leftPos, topPos,
                0.0F, 0.0F, CollectorScreenLayout.WIDTH, CollectorScreenLayout.HEIGHT, 256, 256);
        // The bar length is progress over ticks per item, scaled to BAR_HEIGHT, so at 4 of 8 ticks
        // it is half of BAR_HEIGHT.
        CollectorScreens.drawProgress(graphics, leftPos, topPos,
                menu.getProgressScaled(CollectorScreenLayout.BAR_HEIGHT));
    }
}
