// Stand-in for Mojang's MapCodec (stubs/): reads and writes some keys of a map-shaped value.
package com.mojang.serialization;

import java.util.function.Function;

import com.mojang.serialization.codecs.RecordCodecBuilder;

public abstract class MapCodec<A> {
    // Adds this codec's keys for value to map.
    public abstract <T> DataResult<T> encode(A value, DynamicOps<T> ops, T map);

    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, T map);

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    // A codec for a whole map holding just these keys.
    public Codec<A> codec() {
        MapCodec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
                return self.encode(value, ops, ops.emptyMap());
            }

            @Override
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
                return self.decode(ops, input);
            }
        };
    }
}
