/*
 * Lays out one page of infinity cell contents as a JEI recipe: a two-line header with type and
 * unit totals above a 9 by 7 grid of output slots. setRecipe places one slot per entry, each with
 * a tooltip giving the full grouped amount. draw renders the header, the page and truncation
 * notes, then short amounts over each slot at half scale. Both methods derive column and row from
 * the entry index in the same way, so the overlays line up with the slots.
 */
package dalvevio.ultimateavaritiaadditions.content.cell.integration.jei;

import appeng.api.stacks.AEItemKey;
import appeng.api.stacks.AEKey;
import appeng.api.stacks.AmountFormat;
import appeng.api.stacks.GenericStack;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.ITooltipBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.types.IRecipeType;

import dalvevio.ultimateavaritiaadditions.content.cell.item.CellItems;
import dalvevio.ultimateavaritiaadditions.content.cell.storage.CellPreview;
import dalvevio.ultimateavaritiaadditions.content.cell.util.Amounts;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * JEI category that draws an infinity cell's contents as a grid of compactly-counted slots.
 *
 * <p>Each slot shows the entry item with a {@code SLOT}-formatted amount overlay (e.g. {@code 1.7M}),
 * and a tooltip with the full grouped amount.</p>
 */
public class InfinityCellContentsCategory implements IRecipeCategory<InfinityCellContents> {
    /**
     * The recipe manager plugin compares recipe types against this exact instance.
     */
    public static final IRecipeType<InfinityCellContents> RECIPE_TYPE =
            IRecipeType.create("ultimateavaritiaadditions", "cell_contents", InfinityCellContents.class);

    private static final int SLOT_SIZE = 18;
    private static final int PADDING = 3;
    private static final int HEADER_HEIGHT = 24;
    /**
     * With 18-pixel slots and 3-pixel padding the width is 3*2 + 9*18 = 168; the height is 24 +
     * 7*18 + 3 = 153.
     */
    private static final int WIDTH = PADDING * 2 + InfinityCellContents.COLUMNS * SLOT_SIZE;
    private static final int HEIGHT = HEADER_HEIGHT + InfinityCellContents.ROWS * SLOT_SIZE + PADDING;

    private final IDrawable icon;

    public InfinityCellContentsCategory(IGuiHelper helper) {
        this.icon = helper.createDrawableItemStack(new ItemStack(CellItems.INFINITY_STORAGE_CELL.get()));
    }

    @Override
    public IRecipeType<InfinityCellContents> getRecipeType() {
        return RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.translatable("jei.ultimateavaritiaadditions.cell_contents");
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public int getWidth() {
        return WIDTH;
    }

    @Override
    public int getHeight() {
        return HEIGHT;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, InfinityCellContents contents,
            IFocusGroup focuses) {
        var entries = contents.entries();
        for (int i = 0; i < entries.size(); i++) {
            var entry = entries.get(i);
            // Entries fill rows left to right: index 10 lands in column 1 of row 1, at x = 3 + 18
            // = 21 and y = 24 + 18 = 42.
            int col = i % InfinityCellContents.COLUMNS;
            int row = i / InfinityCellContents.COLUMNS;
            int slotX = PADDING + col * SLOT_SIZE;
            int slotY = HEADER_HEIGHT + row * SLOT_SIZE;

            // The ingredient sits one pixel inside the 18-pixel slot background.
            var slot = builder.addSlot(RecipeIngredientRole.OUTPUT, slotX + 1, slotY + 1)
                    .setStandardSlotBackground()
                    .add(displayStack(entry));
            // The callback captures this entry, so each slot's tooltip reports its own amount.
            slot.addRichTooltipCallback((slotView, tooltip) -> addAmountTooltip(tooltip, entry));
        }
    }

    @Override
    public void draw(InfinityCellContents contents, IRecipeSlotsView slotsView,
            GuiGraphicsExtractor graphics, double mouseX, double mouseY) {
        var font = Minecraft.getInstance().font;
        int textColor = 0xFF404040;

        var typesLine = Component.translatable("jei.ultimateavaritiaadditions.types",
                contents.totalTypes());
        var unitsLine = Component.translatable("jei.ultimateavaritiaadditions.units",
                Amounts.group(contents.totalUnits()));

        graphics.text(font, typesLine, PADDING, 2, textColor, false);
        graphics.text(font, unitsLine, PADDING, 12, textColor, false);

        // The page counter appears only when there is more than one page, and it is right-aligned
        // by subtracting its rendered width from the right edge.
        if (contents.pageCount() > 1) {
            var page = Component.translatable("jei.ultimateavaritiaadditions.page",
                    contents.page() + 1, contents.pageCount());
            graphics.text(font, page, WIDTH - PADDING - font.width(page), 2, textColor, false);
        }
        if (contents.truncated()) {
            var warn = Component.translatable("jei.ultimateavaritiaadditions.truncated")
                    .withStyle(ChatFormatting.ITALIC);
            // The truncation note sits on the second header line, opposite the units line, in a
            // lighter grey.
            graphics.text(font, warn, WIDTH - PADDING - font.width(warn), 12, 0xFF808080, false);
        }

        drawAmountOverlays(contents, graphics, font);
    }

    /** Draws short {@code SLOT}-format counts over each slot's bottom-right corner. */
    private static void drawAmountOverlays(InfinityCellContents contents, GuiGraphicsExtractor graphics,
            Font font) {
        var entries = contents.entries();
        var pose = graphics.pose();
        for (int i = 0; i < entries.size(); i++) {
            var entry = entries.get(i);
            String text = compactAmount(entry);
            if (text.isEmpty()) {
                continue;
            }
            int col = i % InfinityCellContents.COLUMNS;
            int row = i / InfinityCellContents.COLUMNS;
            int slotX = PADDING + col * SLOT_SIZE;
            int slotY = HEADER_HEIGHT + row * SLOT_SIZE;

            // Each overlay pushes and pops its own matrix, so the half scale does not leak into
            // later slots.
            pose.pushMatrix();
            pose.scale(0.5f, 0.5f);
            // Coordinates are doubled because the pose is at half scale. For slot x 3 and text 20
            // units wide, x = (3 + 18 - 1) * 2 - 20 = 20, so the text ends one pixel inside the
            // slot's right edge.
            int x = (slotX + SLOT_SIZE - 1) * 2 - font.width(text);
            // The text starts 6 pixels above the slot's bottom edge, so the half-size digits fill
            // the bottom corner.
            int y = (slotY + SLOT_SIZE - 6) * 2;
            graphics.text(font, text, x, y, 0xFFFFFFFF, true);
            pose.popMatrix();
        }
    }

    private static void addAmountTooltip(ITooltipBuilder tooltip, CellPreview.Entry entry) {
        tooltip.add(Component.translatable("jei.ultimateavaritiaadditions.stored",
                Amounts.group(entry.amount())).withStyle(ChatFormatting.GRAY));
    }

    /** A representative item slot stack for an entry. */
    private static ItemStack displayStack(CellPreview.Entry entry) {
        AEKey what = entry.what();
        // Item keys show as a single item. Other key types are wrapped with an amount of at least
        // 1, even when the clamped amount is 0 or negative.
        if (what instanceof AEItemKey itemKey) {
            return itemKey.toStack(1);
        }
        return GenericStack.wrapInItemStack(what, Math.max(1L, entry.amountClamped()));
    }

    /** The compact {@code SLOT} count, or empty when the exact amount is not positive. */
    private static String compactAmount(CellPreview.Entry entry) {
        var exact = entry.amountExact();
        // Entries whose exact amount is zero or negative get no overlay, because
        // drawAmountOverlays skips empty strings.
        if (exact.signum() <= 0) {
            return "";
        }
        return Amounts.format(entry.what(), exact, AmountFormat.SLOT);
    }
}
