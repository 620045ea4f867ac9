// Stand-in for JEI's IAdvancedRegistration (stubs/): where plugins add recipe manager plugins.
package mezz.jei.api.registration;

import mezz.jei.api.recipe.advanced.IRecipeManagerPlugin;

public interface IAdvancedRegistration {
    void addRecipeManagerPlugin(IRecipeManagerPlugin recipeManagerPlugin);
}
