// Stand-in for Mojang's MapCodec (stubs/): reads and writes some keys of a map-shaped value.
package com.mojang.serialization;

import java.util.function.Function;

import com.mojang.serialization.codecs.RecordCodecBuilder;

// Unlike the real one it is itself the codec for a whole map holding just these keys.
public abstract class MapCodec<A> implements Codec<A> {
    public abstract <T> DataResult<T> encode(A value, DynamicOps<T> ops, T map);

    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, T map);

    @Override
    public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
        return encode(value, ops, ops.emptyMap());
    }

    @Override
    public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        return decode(ops, input);
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(getter, this);
    }
}
