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
        return new Tag.StringTag(value);
    }

    @Override
    public Tag createInt(int value) {
        return new Tag.IntTag(value);
    }

    @Override
    public DataResult<String> getStringValue(Tag input) {
        return input instanceof Tag.StringTag tag ? DataResult.success(tag.value()) : DataResult.error(() -> "Not a string");
    }

    @Override
    public DataResult<Number> getNumberValue(Tag input) {
        // Only IntTag counts as a number here, while Minecraft also accepts the other numeric
        // tags.
        return input instanceof Tag.IntTag tag ? DataResult.success(tag.value()) : DataResult.error(() -> "Not a number");
    }

    @Override
    public Tag createList(Stream<Tag> values) {
        Tag.ListTag list = new Tag.ListTag();
        values.forEach(list::add);
        return list;
    }

    @Override
    public DataResult<Stream<Tag>> getStream(Tag input) {
        return input instanceof Tag.ListTag list ? DataResult.success(list.stream()) : DataResult.error(() -> "Not a list");
    }

    @Override
    public Tag emptyMap() {
        return new CompoundTag();
    }

    @Override
    public DataResult<Tag> mergeToMap(Tag map, String key, Tag value) {
        ((CompoundTag) map).put(key, value);
        return DataResult.success(map);
    }

    @Override
    public DataResult<Tag> get(Tag map, String key) {
        Tag value = map instanceof CompoundTag compound ? compound.get(key) : null;
        return value != null ? DataResult.success(value) : DataResult.error(() -> "No key " + key);
    }
}
