// Stand-in for Mojang's Codec (stubs/): turns values into a DynamicOps format and back.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * Only encodeStart and parse are abstract in this stub, whereas the DFU Codec builds on
 * Encoder.encode and Decoder.decode, and its decode returns the value paired with the remaining
 * input.
 */
public interface Codec<A> {
    Codec<String> STRING = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, String value) {
            return DataResult.success(ops.createString(value));
        }

        @Override
        public <T> DataResult<String> parse(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input);
        }
    };

    Codec<Integer> INT = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Integer value) {
            return DataResult.success(ops.createInt(value));
        }

        @Override
        public <T> DataResult<Integer> parse(DynamicOps<T> ops, T input) {
            return ops.getNumberValue(input).map(Number::intValue);
        }
    };

    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value);

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    default Codec<List<A>> listOf() {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, List<A> values) {
                return collect(values.stream().map(value -> self.encodeStart(ops, value))).map(out -> ops.createList(out.stream()));
            }

            @Override
            public <T> DataResult<List<A>> parse(DynamicOps<T> ops, T input) {
                return ops.getStream(input).flatMap(stream -> collect(stream.map(element -> self.parse(ops, element))));
            }
        };
    }

    // Elements that fail are left out; the result is then an error carrying the rest.
    private static <R> DataResult<List<R>> collect(Stream<DataResult<R>> results) {
        List<R> out = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        results.forEach(result -> result.resultOrPartial(errors::add).ifPresent(out::add));
        return errors.isEmpty() ? DataResult.success(out) : DataResult.error(() -> String.join("; ", errors), out);
    }

    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<T> encode(A value, DynamicOps<T> ops, T map) {
                return self.encodeStart(ops, value).flatMap(encoded -> ops.mergeToMap(map, name, encoded));
            }

            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, T map) {
                return ops.get(map, name).flatMap(value -> self.parse(ops, value));
            }
        };
    }
}
