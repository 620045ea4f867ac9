// Stand-in for JEI's IRecipeManagerPlugin (stubs/): supplies recipe types and recipes on demand for a looked-up ingredient.
package mezz.jei.api.recipe.advanced;

import java.util.List;

import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.types.IRecipeType;

public interface IRecipeManagerPlugin {
    <V> List<IRecipeType<?>> getRecipeTypes(IFocus<V> focus);

    <T, V> List<T> getRecipes(IRecipeType<T> recipeType, IFocus<V> focus);

    <T> List<T> getRecipes(IRecipeType<T> recipeType);
}
