// Stand-in for Mojang's DataResult (stubs/): a value, or an error message with an optional partial value.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

public final class DataResult<R> {
    private final Optional<R> value;
    private final Supplier<String> error;

    private DataResult(Optional<R> value, Supplier<String> error) {
        this.value = value;
        this.error = error;
    }

    public static <R> DataResult<R> success(R value) {
        return new DataResult<>(Optional.of(value), null);
    }

    public static <R> DataResult<R> error(Supplier<String> message) {
        return new DataResult<>(Optional.empty(), message);
    }

    // An error that still carries what could be read or written.
    public static <R> DataResult<R> error(Supplier<String> message, R partial) {
        return new DataResult<>(Optional.of(partial), message);
    }

    public Optional<R> result() {
        return error == null ? value : Optional.empty();
    }

    // On error, hands the message to onError and returns the partial value, if any.
    public Optional<R> resultOrPartial(Consumer<String> onError) {
        if (error != null) {
            onError.accept(error.get());
        }
        return value;
    }

    public R getOrThrow() {
        if (error != null) {
            throw new IllegalStateException(error.get());
        }
        return value.get();
    }

    public <U> DataResult<U> map(Function<? super R, ? extends U> function) {
        return new DataResult<>(value.map(function), error);
    }

    // Runs the next step on the (possibly partial) value; errors of both steps are joined.
    public <U> DataResult<U> flatMap(Function<? super R, ? extends DataResult<U>> function) {
        if (value.isEmpty()) {
            return new DataResult<>(Optional.empty(), error);
        }
        DataResult<U> next = function.apply(value.get());
        if (error == null) {
            return next;
        }
        Supplier<String> first = error;
        Supplier<String> joined = next.error == null ? first : () -> first.get() + "; " + next.error.get();
        return new DataResult<>(next.value, joined);
    }

    public DataResult<R> mapError(UnaryOperator<String> function) {
        if (error == null) {
            return this;
        }
        Supplier<String> old = error;
        return new DataResult<>(value, () -> function.apply(old.get()));
    }
}
