// Stand-in for Minecraft's ByteBufCodecs (stubs/): the basic stream codecs.
package net.minecraft.network.codec;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.network.FriendlyByteBuf;

public final class ByteBufCodecs {
    public static final StreamCodec<FriendlyByteBuf, Integer> VAR_INT = StreamCodec.of(FriendlyByteBuf::writeVarInt, FriendlyByteBuf::readVarInt);
    /**
     * No length cap; Minecraft's STRING_UTF8 limits strings to 32767 and throws past it.
     */
    public static final StreamCodec<FriendlyByteBuf, String> STRING_UTF8 = StreamCodec.of(FriendlyByteBuf::writeUtf, FriendlyByteBuf::readUtf);

    // A varint count, then the elements.
    public static <B extends FriendlyByteBuf, V> Function<StreamCodec<B, V>, StreamCodec<B, List<V>>> list() {
        return codec -> StreamCodec.of((buf, values) -> {
            buf.writeVarInt(values.size());
            for (V value : values) {
                codec.encode(buf, value);
            }
        }, buf -> {
            int size = buf.readVarInt();
            List<V> values = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                values.add(codec.decode(buf));
            }
            return values;
        });
    }
}
