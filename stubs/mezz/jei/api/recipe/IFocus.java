// Stand-in for JEI's IFocus (stubs/): the ingredient a player looks up.
package mezz.jei.api.recipe;

import mezz.jei.api.ingredients.ITypedIngredient;

public interface IFocus<V> {
    ITypedIngredient<V> getTypedValue();
}
