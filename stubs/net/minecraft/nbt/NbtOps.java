// Stand-in for Minecraft's NbtOps (stubs/): lets codecs read and write NBT tags.
package net.minecraft.nbt;

import java.util.stream.Stream;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

public final class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();

    private NbtOps() {
    }

    @Override
    public Tag createString(String value) {
        return new StringTag(value);
    }

    @Override
    public Tag createInt(int value) {
        return new IntTag(value);
    }

    @Override
    public Tag createLong(long value) {
        return new LongTag(value);
    }

    @Override
    public DataResult<String> getStringValue(Tag input) {
        return input instanceof StringTag tag ? DataResult.success(tag.value()) : DataResult.error(() -> "Not a string: " + input);
    }

    @Override
    public DataResult<Number> getNumberValue(Tag input) {
        if (input instanceof IntTag tag) {
            return DataResult.success(tag.value());
        }
        if (input instanceof LongTag tag) {
            return DataResult.success(tag.value());
        }
        return DataResult.error(() -> "Not a number: " + input);
    }

    // All values must have one tag type (see ListTag.add).
    @Override
    public Tag createList(Stream<Tag> values) {
        ListTag list = new ListTag();
        values.forEach(list::add);
        return list;
    }

    @Override
    public DataResult<Stream<Tag>> getStream(Tag input) {
        return input instanceof ListTag list ? DataResult.success(list.stream()) : DataResult.error(() -> "Not a list: " + input);
    }

    @Override
    public Tag emptyMap() {
        return new CompoundTag();
    }

    // Puts the key into the given compound itself.
    @Override
    public DataResult<Tag> mergeToMap(Tag map, String key, Tag value) {
        if (!(map instanceof CompoundTag compound)) {
            return DataResult.error(() -> "Not a compound: " + map);
        }
        compound.put(key, value);
        return DataResult.success(compound);
    }

    @Override
    public DataResult<Tag> get(Tag map, String key) {
        if (!(map instanceof CompoundTag compound)) {
            return DataResult.error(() -> "Not a compound: " + map);
        }
        Tag value = compound.get(key);
        return value != null ? DataResult.success(value) : DataResult.error(() -> "No key " + key + " in " + map);
    }
}
