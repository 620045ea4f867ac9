// Stand-in for Minecraft's RegistryOps (stubs/): another format's ops plus the registries codecs may look into.
package net.minecraft.resources;

import java.util.stream.Stream;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.core.HolderLookup;

public record RegistryOps<T>(DynamicOps<T> delegate) implements DynamicOps<T> {
    public static <T> RegistryOps<T> create(DynamicOps<T> delegate, HolderLookup.Provider lookup) {
        // The lookup is dropped, so codecs get no registries through these ops; Minecraft's
        // RegistryOps keeps it to resolve registry entries.
        return new RegistryOps<>(delegate);
    }

    @Override
    public T createString(String value) {
        return delegate.createString(value);
    }

    @Override
    public T createInt(int value) {
        return delegate.createInt(value);
    }

    @Override
    public DataResult<String> getStringValue(T input) {
        return delegate.getStringValue(input);
    }

    @Override
    public DataResult<Number> getNumberValue(T input) {
        return delegate.getNumberValue(input);
    }

    @Override
    public T createList(Stream<T> values) {
        return delegate.createList(values);
    }

    @Override
    public DataResult<Stream<T>> getStream(T input) {
        return delegate.getStream(input);
    }

    @Override
    public T emptyMap() {
        return delegate.emptyMap();
    }

    @Override
    public DataResult<T> mergeToMap(T map, String key, T value) {
        return delegate.mergeToMap(map, key, value);
    }

    @Override
    public DataResult<T> get(T map, String key) {
        return delegate.get(map, key);
    }
}
