// Stand-in for Minecraft's CompoundTag (stubs/): named NBT values, in insertion order.
package net.minecraft.nbt;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

public final class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    @Override
    public byte getId() {
        return 10;
    }

    // Returns the tag that was there before, or null.
    public Tag put(String key, Tag tag) {
        return tags.put(key, tag);
    }

    public Tag get(String key) {
        return tags.get(key);
    }

    public void putString(String key, String value) {
        tags.put(key, new StringTag(value));
    }

    public Optional<String> getString(String key) {
        return tags.get(key) instanceof StringTag tag ? Optional.of(tag.value()) : Optional.empty();
    }

    public void putInt(String key, int value) {
        tags.put(key, new IntTag(value));
    }

    // Int and long tags both read as numbers.
    public Optional<Integer> getInt(String key) {
        return number(key).map(Number::intValue);
    }

    public void putLong(String key, long value) {
        tags.put(key, new LongTag(value));
    }

    public Optional<Long> getLong(String key) {
        return number(key).map(Number::longValue);
    }

    private Optional<Number> number(String key) {
        Tag tag = tags.get(key);
        if (tag instanceof IntTag i) {
            return Optional.of(i.value());
        }
        if (tag instanceof LongTag l) {
            return Optional.of(l.value());
        }
        return Optional.empty();
    }

    public Optional<CompoundTag> getCompound(String key) {
        return tags.get(key) instanceof CompoundTag tag ? Optional.of(tag) : Optional.empty();
    }

    public Optional<ListTag> getList(String key) {
        return tags.get(key) instanceof ListTag tag ? Optional.of(tag) : Optional.empty();
    }

    public boolean contains(String key) {
        return tags.containsKey(key);
    }

    public Set<String> keySet() {
        return Collections.unmodifiableSet(tags.keySet());
    }

    public void remove(String key) {
        tags.remove(key);
    }

    public boolean isEmpty() {
        return tags.isEmpty();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompoundTag compound && tags.equals(compound.tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        return tags.entrySet().stream()
            .map(e -> (e.getKey().matches("[A-Za-z0-9._+-]+") ? e.getKey() : StringTag.quote(e.getKey())) + ":" + e.getValue())
            .collect(Collectors.joining(",", "{", "}"));
    }
}
