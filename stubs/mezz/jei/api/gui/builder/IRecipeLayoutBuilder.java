// Stand-in for JEI's IRecipeLayoutBuilder (stubs/): a category's setRecipe adds its slots here.
package mezz.jei.api.gui.builder;

import mezz.jei.api.recipe.RecipeIngredientRole;

public interface IRecipeLayoutBuilder {
    /** A slot at x, y (recipe pixels, its top-left corner). */
    IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y);
}
