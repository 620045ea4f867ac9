// Stand-in for Mojang's DynamicOps (stubs/): how codecs build and read one data format (NBT, ...).
package com.mojang.serialization;

import java.util.stream.Stream;

public interface DynamicOps<T> {
    T createString(String value);

    T createInt(int value);

    DataResult<String> getStringValue(T input);

    DataResult<Number> getNumberValue(T input);

    T createList(Stream<T> values);

    DataResult<Stream<T>> getStream(T input);

    T emptyMap();

    // May change map in place.
    DataResult<T> mergeToMap(T map, String key, T value);

    DataResult<T> get(T map, String key);
}
