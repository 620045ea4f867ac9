/*
 * Defines the storage cell item and the static helpers that tie an item stack to its server-side
 * contents. Each stack carries a random UUID component that keys a record fetched through
 * InfinityCellDataAccess, plus a preview component holding a snapshot of those contents. The
 * record is only reachable on the server thread, so the hover text reads the synced preview
 * instead: the type count, the total units, up to eight entries and a count of the rest. Code that
 * changes a record reports it through markDirty, using the same id.
 */
package dalvevio.ultimateavaritiaadditions.content.cell.item;

import appeng.api.stacks.AmountFormat;

import java.math.BigInteger;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import dalvevio.ultimateavaritiaadditions.content.cell.storage.CellPreview;
import dalvevio.ultimateavaritiaadditions.content.cell.storage.InfinityCellDataAccess;
import dalvevio.ultimateavaritiaadditions.content.cell.storage.InfinityCellRecord;
import dalvevio.ultimateavaritiaadditions.content.cell.util.Amounts;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

import org.jetbrains.annotations.Nullable;

public class InfinityStorageCellItem extends Item {

    /**
     * Caps the number of per-entry tooltip lines; any further types are summed into one trailing
     * line.
     */
    private static final int TOOLTIP_ENTRY_LIMIT = 8;

    public InfinityStorageCellItem(Properties properties) {
        super(properties);
    }

    @Nullable
    public static UUID getStorageId(ItemStack stack) {
        return stack.get(ModDataComponents.STORAGE_ID.get());
    }

    public static UUID getOrCreateStorageId(ItemStack stack) {
        UUID existing = getStorageId(stack);
        if (existing != null) {
            return existing;
        }
        UUID created = UUID.randomUUID();
        stack.set(ModDataComponents.STORAGE_ID.get(), created);
        return created;
    }

    @Nullable
    public static InfinityCellRecord getRecord(ItemStack stack) {
        if (stack == null || !(stack.getItem() instanceof InfinityStorageCellItem)) {
            return null;
        }
        if (!InfinityCellDataAccess.isServerThread()) {
            return null;
        }
        return InfinityCellDataAccess.getOrCreate(getOrCreateStorageId(stack));
    }

    /**
     * A stack with no id yet passes null, which the data access layer ignores.
     */
    public static void markDirty(ItemStack stack) {
        InfinityCellDataAccess.markDirty(getStorageId(stack));
    }

    public static CellPreview getPreview(ItemStack stack) {
        CellPreview preview = stack.get(ModDataComponents.PREVIEW.get());
        return preview == null ? CellPreview.EMPTY : preview;
    }

    /**
     * A null or empty preview removes the component entirely, so an empty cell carries no preview
     * data.
     */
    public static void setPreview(ItemStack stack, CellPreview preview) {
        if (preview == null || preview.isEmpty()) {
            stack.remove(ModDataComponents.PREVIEW.get());
        } else {
            stack.set(ModDataComponents.PREVIEW.get(), preview);
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display,
                                Consumer<Component> tooltip, TooltipFlag flag) {
        tooltip.accept(Component.translatable("tooltip.ultimateavaritiaadditions.infinity_storage_cell")
            .withStyle(ChatFormatting.GRAY));

        CellPreview preview = getPreview(stack);
        if (!preview.isEmpty()) {
            tooltip.accept(Component.translatable(
                    "tooltip.ultimateavaritiaadditions.stored_types",
                    Component.literal(String.valueOf(preview.totalTypes()))
                        .withStyle(ChatFormatting.WHITE))
                .withStyle(ChatFormatting.GRAY));

            tooltip.accept(Component.translatable(
                    "tooltip.ultimateavaritiaadditions.stored_units",
                    Component.literal(formatBig(preview.totalUnitsExact()))
                        .withStyle(ChatFormatting.WHITE))
                .withStyle(ChatFormatting.GRAY));

            List<CellPreview.Entry> entries = preview.entries();
            int shown = Math.min(entries.size(), TOOLTIP_ENTRY_LIMIT);
            for (int i = 0; i < shown; i++) {
                CellPreview.Entry entry = entries.get(i);
                tooltip.accept(Component.literal("  ")
                    .append(entry.what().getDisplayName().copy().withStyle(ChatFormatting.WHITE))
                    .append(Component.literal(" x " + formatEntryAmount(entry))
                        .withStyle(ChatFormatting.DARK_GRAY)));
            }
            // Counts from totalTypes rather than from entries, because the preview may hold fewer
            // entries than types; e.g. 12 types with 8 shown gives 4.
            int remaining = preview.totalTypes() - shown;
            if (remaining > 0) {
                tooltip.accept(Component.translatable(
                        "tooltip.ultimateavaritiaadditions.and_more", remaining)
                    .withStyle(ChatFormatting.DARK_GRAY));
            }
        }

        UUID id = getStorageId(stack);
        // The raw storage id only appears when advanced tooltips are enabled.
        if (id != null && flag.isAdvanced()) {
            tooltip.accept(Component.literal(id.toString()).withStyle(ChatFormatting.DARK_GRAY));
        }
    }

    private static String formatEntryAmount(CellPreview.Entry entry) {
        return Amounts.format(entry.what(), entry.amountExact(), AmountFormat.FULL);
    }

    /**
     * Renders every decimal digit of the total and passes the text through Amounts.group for
     * display.
     */
    private static String formatBig(BigInteger value) {
        return Amounts.group(value.toString());
    }
}
