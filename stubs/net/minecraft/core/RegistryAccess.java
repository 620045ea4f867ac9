// Stand-in for Minecraft's RegistryAccess (stubs/): the static registries plus a server's data registries.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

public final class RegistryAccess implements HolderLookup.Provider {
    private final Map<ResourceKey<? extends Registry<?>>, Registry<?>> registries = new LinkedHashMap<>(BuiltInRegistries.ALL);

    /** The vanilla data pack's part that the mod reads: the enchantments. */
    public static RegistryAccess withVanillaData() {
        RegistryAccess access = new RegistryAccess();
        Registry<Enchantment> enchantments = new Registry<>(Registries.ENCHANTMENT);
        for (ResourceKey<Enchantment> key : Enchantments.ALL) {
            Identifier id = key.identifier();
            // Each entry is built from its id alone, where the game loads each enchantment's
            // definition from the data pack.
            enchantments.register(id, new Enchantment(id.getPath()));
        }
        access.registries.put(Registries.ENCHANTMENT, enchantments);
        return access;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        Registry<?> registry = registries.get(key);
        if (registry == null) {
            throw new IllegalStateException("Missing registry " + key);
        }
        return (Registry<T>) registry;
    }
}
