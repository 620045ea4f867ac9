// Stand-in for NeoForge's DeferredHolder (stubs/): a registry entry that is bound once its register has run.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<R> key;
    private T value;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    public Identifier getId() {
        return key.identifier();
    }

    public ResourceKey<R> getKey() {
        return key;
    }

    void bind(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        // Set only by bind, where NeoForge looks the key up in its registry and throws
        // NullPointerException when it is absent.
        if (value == null) {
            throw new IllegalStateException("Registry entry not present yet: " + key.identifier());
        }
        return value;
    }

    @Override
    public R value() {
        return get();
    }
}
