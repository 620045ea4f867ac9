// Stand-in for JEI's RecipeIngredientRole (stubs/): whether an ingredient goes into a recipe or comes out.
package mezz.jei.api.recipe;

public enum RecipeIngredientRole {
    INPUT,
    OUTPUT
}
