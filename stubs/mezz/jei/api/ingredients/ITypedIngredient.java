// Stand-in for JEI's ITypedIngredient (stubs/): an ingredient together with its type.
package mezz.jei.api.ingredients;

import java.util.Optional;

public interface ITypedIngredient<T> {
    /** The ingredient when it is of the given type, else empty. */
    <V> Optional<V> getIngredient(IIngredientType<V> ingredientType);
}
