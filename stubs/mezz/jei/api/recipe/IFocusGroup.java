// Stand-in for JEI's IFocusGroup (stubs/): the foci of a look-up, passed to a category's setRecipe.
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
