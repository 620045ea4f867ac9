// Stand-in for JEI's IRecipeCategoryRegistration (stubs/): where plugins add their recipe categories.
package mezz.jei.api.registration;

import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.category.IRecipeCategory;

public interface IRecipeCategoryRegistration {
    /** Throws when a category's recipe type uid is already registered. */
    void addRecipeCategories(IRecipeCategory<?>... recipeCategories);

    IJeiHelpers getJeiHelpers();
}
