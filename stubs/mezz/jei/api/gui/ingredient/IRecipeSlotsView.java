// Stand-in for JEI's IRecipeSlotsView (stubs/): the laid-out slots of a recipe, passed to its category's draw.
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {
}
