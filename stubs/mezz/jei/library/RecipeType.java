// Stand-in for JEI's recipe type implementation (stubs/): what IRecipeType.create returns.
package mezz.jei.library;

import mezz.jei.api.recipe.types.IRecipeType;

import net.minecraft.resources.Identifier;

public record RecipeType<T>(Identifier uid, Class<? extends T> recipeClass) implements IRecipeType<T> {
}
