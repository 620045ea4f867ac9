// Stand-in for JEI's IRecipeLayoutBuilder (stubs/): a category's setRecipe adds its slots here.
package mezz.jei.api.gui.builder;

import mezz.jei.api.recipe.RecipeIngredientRole;

import net.minecraft.world.item.ItemStack;

public interface IRecipeLayoutBuilder {
    IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y);

    interface IRecipeSlotBuilder {
        /**
         * Does nothing here; in JEI it draws the standard slot background.
         */
        default IRecipeSlotBuilder setStandardSlotBackground() {
            return this;
        }

        IRecipeSlotBuilder add(ItemStack stack);

        IRecipeSlotBuilder addRichTooltipCallback(IRecipeSlotRichTooltipCallback callback);
    }

    interface IRecipeSlotRichTooltipCallback {
        void onRichTooltip(IRecipeSlotView recipeSlotView, ITooltipBuilder tooltip);
    }

    interface IRecipeSlotView {
    }
}
