/*
 * Paints the collector's vertical progress bar so it fills from the bottom up. It blits only the
 * lower part of the bar sprite, shifted down by the unfilled amount.
 */
package dalvevio.ultimateavaritiaadditions.client;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;

final class CollectorScreens {
    static void drawProgress(GuiGraphicsExtractor graphics, int leftPos, int topPos, int filled) {
        // Zero or negative progress draws nothing.
        if (filled <= 0) return;
        // For filled 6: height becomes 6 and offset becomes 12, so sprite rows 12 to 17 are drawn
        // at BAR_Y + 12. For filled 30, height is capped at 18 and offset is 0.
        int height = Math.min(filled, CollectorScreenLayout.BAR_HEIGHT);
        int offset = CollectorScreenLayout.BAR_HEIGHT - height;
        graphics.blit(
                RenderPipelines.GUI_TEXTURED,
                CollectorScreenLayout.BACKGROUND,
                leftPos + CollectorScreenLayout.BAR_X,
                topPos + CollectorScreenLayout.BAR_Y + offset,
                CollectorScreenLayout.BAR_SPRITE_U,
                CollectorScreenLayout.BAR_SPRITE_V + offset,
                CollectorScreenLayout.BAR_WIDTH,
                height,
                256, 256);
    }

    private CollectorScreens() {}
}
