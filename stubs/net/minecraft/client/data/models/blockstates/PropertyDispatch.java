// Stand-in for Minecraft's PropertyDispatch (stubs/): how each value of one block state property changes a variant.
package net.minecraft.client.data.models.blockstates;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.UnaryOperator;

import net.minecraft.client.data.models.MultiVariant;
import net.minecraft.world.level.block.state.properties.Property;

public final class PropertyDispatch<T> {
    private final Property<T> property;
    private final Map<T, UnaryOperator<MultiVariant>> byValue = new LinkedHashMap<>();

    private PropertyDispatch(Property<T> property) {
        this.property = property;
    }

    public static <T> PropertyDispatch<T> modify(Property<T> property) {
        return new PropertyDispatch<>(property);
    }

    public PropertyDispatch<T> select(T value, UnaryOperator<MultiVariant> change) {
        byValue.put(value, change);
        return this;
    }

    public Property<T> property() {
        return property;
    }

    /** The variants keyed "<property>=<value>"; every possible value of the property must be selected. */
    Map<String, MultiVariant> apply(MultiVariant base) {
        Map<String, MultiVariant> variants = new LinkedHashMap<>();
        for (T value : property.getPossibleValues()) {
            UnaryOperator<MultiVariant> change = byValue.get(value);
            String key = property.getName() + "=" + name(value);
            if (change == null) {
                throw new IllegalStateException("No variant for " + key);
            }
            variants.put(key, change.apply(base));
        }
        return variants;
    }

    private static String name(Object value) {
        return value instanceof Enum<?> e ? e.name().toLowerCase(Locale.ROOT) : String.valueOf(value);
    }
}
