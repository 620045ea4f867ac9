/*
 * Defines a NeoForge config spec holding the preview entry limit and the idle power drain for
 * infinity cells, and exposes static getters for them. Both values are defined on one shared
 * builder, so SPEC must be built after them. The preview getter re-applies the lower bound before
 * returning.
 */
package dalvevio.ultimateavaritiaadditions.content.cell;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Tuning options for infinity storage cells.
 */
public final class Config {
    public static final int MIN_PREVIEW_ENTRIES = 1;
    public static final int DEFAULT_PREVIEW_ENTRIES = 63;

    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.IntValue PREVIEW_ENTRIES = BUILDER
            .comment(
                    "Maximum number of entries stored on the cell item for tooltip and JEI previews.",
                    "Higher values make the item stack heavier to sync.")
            .defineInRange("previewEntries", DEFAULT_PREVIEW_ENTRIES, MIN_PREVIEW_ENTRIES, 4096);

    public static final ModConfigSpec.DoubleValue IDLE_DRAIN = BUILDER
            .comment("AE/t consumed by an infinity cell while mounted in a drive.")
            .defineInRange("idleDrain", 0.5d, 0.0d, 1024.0d);

    public static final ModConfigSpec SPEC = BUILDER.build();

    private Config() {}

    public static int previewEntries() {
        return clampPreviewEntries(PREVIEW_ENTRIES.get());
    }

    public static int clampPreviewEntries(int value) {
        // Only values below 1 are raised to 1, so 0 or -5 become 1; larger values are returned
        // unchanged.
        return Math.max(value, MIN_PREVIEW_ENTRIES);
    }

    public static double idleDrain() {
        return IDLE_DRAIN.get();
    }
}
