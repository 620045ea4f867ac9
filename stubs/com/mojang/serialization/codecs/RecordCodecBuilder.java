// Stand-in for Mojang's RecordCodecBuilder (stubs/): a record's codec built from one map field per component.
package com.mojang.serialization.codecs;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

public record RecordCodecBuilder<O, F>(Function<O, F> getter, MapCodec<F> codec) {
    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        return builder.apply(new Instance<>()).codec();
    }

    private <T> DataResult<T> encodeField(O value, DynamicOps<T> ops, T map) {
        return codec.encode(getter.apply(value), ops, map);
    }

    // Fields go in order; decoding stops at the first field without a value.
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
                Object[] values = new Object[fields.size()];
                DataResult<?> result = DataResult.success(values);
                for (int i = 0; i < values.length; i++) {
                    int index = i;
                    // Later fields are skipped after a failure; Mojang's builder decodes them all
                    // and joins their errors.
                    result = result.flatMap(done -> fields.get(index).codec.decode(ops, map).map(value -> values[index] = value));
                }
                return result.map(done -> constructor.apply(values));
            }
        };
        return new RecordCodecBuilder<>(Function.identity(), codec);
    }

    public static final class Instance<O> {
        /**
         * Only two- and three-field groups exist in this stub; Mojang's Instance has group
         * overloads for many more fields.
         */
        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> b1, RecordCodecBuilder<O, F2> b2) {
            return new P2<>(b1, b2);
        }

        public <F1, F2, F3> P3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> b1, RecordCodecBuilder<O, F2> b2,
                RecordCodecBuilder<O, F3> b3) {
            return new P3<>(b1, b2, b3);
        }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> b1, RecordCodecBuilder<O, F2> b2) {
        /**
         * The instance argument is ignored here; in Mojang's library it is what combines the
         * fields.
         */
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
            return build(List.of(b1, b2), values -> constructor.apply((F1) values[0], (F2) values[1]));
        }
    }

    public record P3<O, F1, F2, F3>(RecordCodecBuilder<O, F1> b1, RecordCodecBuilder<O, F2> b2, RecordCodecBuilder<O, F3> b3) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<F1, F2, F3, O> constructor) {
            return build(List.of(b1, b2, b3), values -> constructor.apply((F1) values[0], (F2) values[1], (F3) values[2]));
        }
    }

    public interface Function3<T1, T2, T3, R> {
        R apply(T1 t1, T2 t2, T3 t3);
    }
}
