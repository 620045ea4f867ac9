// Stand-in for JEI's IRecipeCategoryRegistration (stubs/): where plugins add their recipe categories.
package mezz.jei.api.registration;

import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.category.IRecipeCategory;

public interface IRecipeCategoryRegistration {
    void addRecipeCategories(IRecipeCategory<?>... recipeCategories);

    IJeiHelpers getJeiHelpers();

    interface IJeiHelpers {
        IGuiHelper getGuiHelper();
    }
}
