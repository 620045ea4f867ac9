// Stand-in for Minecraft's Registry (stubs/): ids to values, in registration order.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * This stub is a class, while Minecraft's Registry is an interface, mostly implemented by
 * MappedRegistry.
 */
public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    /**
     * This registry is never frozen, so it accepts entries at any time, unlike Minecraft's, which
     * refuse new entries once frozen.
     */
    public Holder.Reference<T> register(Identifier id, T value) {
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + key.identifier());
        }
        Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.create(key, id), value);
        byId.put(id, holder);
        byValue.put(value, holder);
        return holder;
    }

    public Optional<T> getOptional(Identifier id) {
        return Optional.ofNullable(byId.get(id)).map(Holder.Reference::value);
    }

    public Optional<Holder.Reference<T>> get(ResourceKey<T> key) {
        return Optional.ofNullable(byId.get(key.identifier()));
    }

    public Identifier getKey(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder == null ? null : holder.key().identifier();
    }

    public Stream<Holder.Reference<T>> listElements() {
        return byId.values().stream();
    }
}
