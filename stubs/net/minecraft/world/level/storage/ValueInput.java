// Stand-in for Minecraft's ValueInput (stubs/): reads named values from a save tag.
package net.minecraft.world.level.storage;

import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;

public final class ValueInput {
    private final CompoundTag tag;
    private final HolderLookup.Provider registries;

    public ValueInput(CompoundTag tag, HolderLookup.Provider registries) {
        this.tag = tag;
        this.registries = registries;
    }

    public HolderLookup.Provider lookup() {
        return registries;
    }

    public int getIntOr(String key, int fallback) {
        return tag.getInt(key).orElse(fallback);
    }

    public Optional<String> getString(String key) {
        return tag.getString(key);
    }

    public Optional<ValueInput> child(String key) {
        return tag.getCompound(key).map(child -> new ValueInput(child, registries));
    }

    public ValueInput childOrEmpty(String key) {
        return child(key).orElseGet(() -> new ValueInput(new CompoundTag(), registries));
    }
}
