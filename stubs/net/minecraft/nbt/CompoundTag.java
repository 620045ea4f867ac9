// Stand-in for Minecraft's CompoundTag (stubs/): named NBT values, in insertion order.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Optional;

/**
 * Keys keep insertion order here; Minecraft's CompoundTag keeps them in a HashMap, in no set
 * order.
 */
public final class CompoundTag extends LinkedHashMap<String, Tag> implements Tag {
    @Override
    public byte getId() {
        return 10;
    }

    public void putString(String key, String value) {
        put(key, new StringTag(value));
    }

    public Optional<String> getString(String key) {
        return get(key) instanceof StringTag tag ? Optional.of(tag.value()) : Optional.empty();
    }

    public void putInt(String key, int value) {
        put(key, new IntTag(value));
    }

    public Optional<Integer> getInt(String key) {
        return get(key) instanceof IntTag tag ? Optional.of(tag.value()) : Optional.empty();
    }

    public Optional<CompoundTag> getCompound(String key) {
        return get(key) instanceof CompoundTag tag ? Optional.of(tag) : Optional.empty();
    }
}
