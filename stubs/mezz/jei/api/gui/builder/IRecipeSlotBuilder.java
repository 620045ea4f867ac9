// Stand-in for JEI's IRecipeSlotBuilder (stubs/): fills one slot of a recipe layout.
package mezz.jei.api.gui.builder;

import mezz.jei.api.gui.ingredient.IRecipeSlotRichTooltipCallback;

import net.minecraft.world.item.ItemStack;

public interface IRecipeSlotBuilder {
    IRecipeSlotBuilder setStandardSlotBackground();

    /** The stub holds one ingredient a slot; a second add throws. */
    IRecipeSlotBuilder add(ItemStack stack);

    IRecipeSlotBuilder addRichTooltipCallback(IRecipeSlotRichTooltipCallback callback);
}
