// Stand-in for JEI's IRecipeType (stubs/): names a kind of recipe; a category and the recipe plugins meet on its uid.
package mezz.jei.api.recipe.types;

import net.minecraft.resources.Identifier;

public interface IRecipeType<T> {
    static <T> IRecipeType<T> create(String namespace, String path, Class<? extends T> recipeClass) {
        return () -> Identifier.fromNamespaceAndPath(namespace, path);
    }

    Identifier uid();
}
