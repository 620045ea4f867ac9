// Stand-in for Minecraft's HolderLookup (stubs/): the registries a save or a codec may look into.
package net.minecraft.core;

import com.mojang.serialization.DynamicOps;

import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;

public interface HolderLookup {
    interface Provider {
        <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key);

        default <V> RegistryOps<V> createSerializationContext(DynamicOps<V> ops) {
            return RegistryOps.create(ops, this);
        }
    }
}
