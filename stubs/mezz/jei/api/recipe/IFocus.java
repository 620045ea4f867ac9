// Stand-in for JEI's IFocus (stubs/): the ingredient a player looks up.
package mezz.jei.api.recipe;

import java.util.Optional;

public interface IFocus<V> {
    ITypedIngredient<V> getTypedValue();

    interface ITypedIngredient<T> {
        T getIngredient();

        default <V> Optional<V> getIngredient(Class<V> type) {
            return Optional.of(getIngredient()).filter(type::isInstance).map(type::cast);
        }
    }
}
