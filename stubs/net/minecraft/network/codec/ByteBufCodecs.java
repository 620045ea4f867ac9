// Stand-in for Minecraft's ByteBufCodecs (stubs/): the basic stream codecs.
package net.minecraft.network.codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;

public final class ByteBufCodecs {
    public static final StreamCodec<FriendlyByteBuf, Integer> VAR_INT = StreamCodec.of(FriendlyByteBuf::writeVarInt, FriendlyByteBuf::readVarInt);
    public static final StreamCodec<FriendlyByteBuf, String> STRING_UTF8 = StreamCodec.of(FriendlyByteBuf::writeUtf, FriendlyByteBuf::readUtf);

    private ByteBufCodecs() {
    }

    // A varint count, then the elements; a negative count throws IllegalStateException.
    public static <B extends FriendlyByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list() {
        return codec -> StreamCodec.of((buf, values) -> {
            buf.writeVarInt(values.size());
            for (V value : values) {
                codec.encode(buf, value);
            }
        }, buf -> {
            int size = buf.readVarInt();
            if (size < 0) {
                throw new IllegalStateException("Negative list size " + size);
            }
            List<V> values = new ArrayList<>(Math.min(size, buf.readableBytes()));
            for (int i = 0; i < size; i++) {
                values.add(codec.decode(buf));
            }
            return values;
        });
    }
}
