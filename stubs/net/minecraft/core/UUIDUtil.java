// Stand-in for Minecraft's UUIDUtil (stubs/): codecs for UUIDs.
package net.minecraft.core;

import java.util.UUID;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public final class UUIDUtil {
    public static final Codec<UUID> CODEC = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, UUID value) {
            // Writes the dashed string, whereas the game's CODEC writes four ints and its
            // STRING_CODEC gives the string form.
            return DataResult.success(ops.createString(value.toString()));
        }

        @Override
        public <T> DataResult<UUID> parse(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input).flatMap(text -> {
                try {
                    return DataResult.success(UUID.fromString(text));
                } catch (IllegalArgumentException e) {
                    return DataResult.error(() -> "Not a UUID");
                }
            });
        }
    };

    public static final StreamCodec<FriendlyByteBuf, UUID> STREAM_CODEC = StreamCodec.of((buf, uuid) -> {
        buf.writeLong(uuid.getMostSignificantBits());
        buf.writeLong(uuid.getLeastSignificantBits());
    }, buf -> new UUID(buf.readLong(), buf.readLong()));
}
