// Stand-in for Mojang's RecordCodecBuilder (stubs/): a record's codec built from one map field per component.
package com.mojang.serialization.codecs;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

public final class RecordCodecBuilder<O, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> codec;

    private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
        this.getter = getter;
        this.codec = codec;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(getter, codec);
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return record.codec.codec();
    }

    private <T> DataResult<T> encodeField(O value, DynamicOps<T> ops, T map) {
        return codec.encode(getter.apply(value), ops, map);
    }

    // Fields are written and read in order; reading stops at the first field that gives no value.
    private static <O> RecordCodecBuilder<O, O> build(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {
        MapCodec<O> codec = new MapCodec<>() {
            @Override
            public <T> DataResult<T> encode(O value, DynamicOps<T> ops, T map) {
                DataResult<T> result = DataResult.success(map);
                for (RecordCodecBuilder<O, ?> field : fields) {
                    result = result.flatMap(current -> field.encodeField(value, ops, current));
                }
                return result;
            }

            @Override
            public <T> DataResult<O> decode(DynamicOps<T> ops, T map) {
                DataResult<Object[]> result = DataResult.success(new Object[fields.size()]);
                for (int i = 0; i < fields.size(); i++) {
                    int index = i;
                    RecordCodecBuilder<O, ?> field = fields.get(i);
                    result = result.flatMap(values -> field.codec.decode(ops, map).map(value -> {
                        values[index] = value;
                        return values;
                    }));
                }
                return result.map(constructor);
            }
        };
        return new RecordCodecBuilder<>(Function.identity(), codec);
    }

    public static final class Instance<O> {
        private Instance() {
        }

        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> b1, RecordCodecBuilder<O, F2> b2) {
            return new P2<>(b1, b2);
        }

        public <F1, F2, F3> P3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> b1, RecordCodecBuilder<O, F2> b2,
                RecordCodecBuilder<O, F3> b3) {
            return new P3<>(b1, b2, b3);
        }
    }

    public static final class P2<O, F1, F2> {
        private final RecordCodecBuilder<O, F1> b1;
        private final RecordCodecBuilder<O, F2> b2;

        private P2(RecordCodecBuilder<O, F1> b1, RecordCodecBuilder<O, F2> b2) {
            this.b1 = b1;
            this.b2 = b2;
        }

        // instance only pins the record type, as in the real API.
        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
            return build(List.of(b1, b2), values -> constructor.apply((F1) values[0], (F2) values[1]));
        }
    }

    public static final class P3<O, F1, F2, F3> {
        private final RecordCodecBuilder<O, F1> b1;
        private final RecordCodecBuilder<O, F2> b2;
        private final RecordCodecBuilder<O, F3> b3;

        private P3(RecordCodecBuilder<O, F1> b1, RecordCodecBuilder<O, F2> b2, RecordCodecBuilder<O, F3> b3) {
            this.b1 = b1;
            this.b2 = b2;
            this.b3 = b3;
        }

        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<F1, F2, F3, O> constructor) {
            return build(List.of(b1, b2, b3), values -> constructor.apply((F1) values[0], (F2) values[1], (F3) values[2]));
        }
    }

    // Also used by StreamCodec.composite for three fields.
    @FunctionalInterface
    public interface Function3<T1, T2, T3, R> {
        R apply(T1 t1, T2 t2, T3 t3);
    }
}
