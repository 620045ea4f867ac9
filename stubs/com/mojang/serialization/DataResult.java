// Stand-in for Mojang's DataResult (stubs/): a value, or an error message with an optional partial value.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {
    private final R value;
    private final String error;

    private DataResult(R value, String error) {
        this.value = value;
        this.error = error;
    }

    public static <R> DataResult<R> success(R value) {
        return new DataResult<>(value, null);
    }

    public static <R> DataResult<R> error(Supplier<String> message) {
        return error(message, null);
    }

    public static <R> DataResult<R> error(Supplier<String> message, R partial) {
        return new DataResult<>(partial, message.get());
    }

    public Optional<R> resultOrPartial(Consumer<String> onError) {
        if (error != null) {
            onError.accept(error);
        }
        return Optional.ofNullable(value);
    }

    public <U> DataResult<U> map(Function<? super R, ? extends U> function) {
        return new DataResult<>(value == null ? null : function.apply(value), error);
    }

    // Runs the next step on the (possibly partial) value; errors of both steps are joined.
    public <U> DataResult<U> flatMap(Function<? super R, ? extends DataResult<U>> function) {
        if (value == null) {
            return new DataResult<>(null, error);
        }
        DataResult<U> next = function.apply(value);
        String joined = error == null ? next.error : next.error == null ? error : error + "; " + next.error;
        return new DataResult<>(next.value, joined);
    }
}
