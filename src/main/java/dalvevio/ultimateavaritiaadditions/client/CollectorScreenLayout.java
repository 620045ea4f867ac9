/*
 * Fixed pixel offsets, sizes and opaque ARGB colours for painting the neutron collector GUI over
 * the avaritia texture. Positions are relative to the screen's left and top edges.
 */
package dalvevio.ultimateavaritiaadditions.client;

import net.minecraft.resources.Identifier;

/** Neutron collector GUI paint constants. */
final class CollectorScreenLayout {
    static final Identifier BACKGROUND =
            Identifier.fromNamespaceAndPath("avaritia", "textures/gui/machine/neutron_collector.png");
    static final int WIDTH = 176;
    static final int HEIGHT = 166;

    static final int SLOT_X = 80;
    static final int SLOT_Y = 32;

    static final int BAR_X = 99;
    static final int BAR_Y = 31;
    static final int BAR_WIDTH = 4;
    static final int BAR_HEIGHT = 18;
    /**
     * The bar sprite is read from texture column 176, right beside the 176-pixel-wide background
     * panel, starting at row 0.
     */
    static final int BAR_SPRITE_U = 176;
    static final int BAR_SPRITE_V = 0;

    static final int GAUGE_X = 8;
    static final int GAUGE_Y = 20;
    static final int GAUGE_WIDTH = 12;
    static final int GAUGE_HEIGHT = 48;
    /**
     * All three colours have alpha 0xFF, so the fills are fully opaque.
     */
    static final int FRAME = 0xFF373737;
    static final int EMPTY = 0xFF8B8B8B;
    static final int ENERGY_FILL = 0xFF43D9E8;

    private CollectorScreenLayout() {
    }
}
