package app.filters;

import app.util.KeyedValue;
import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

/**
 * Kind 29 (ActionConsumer kind 20): a session update to the value it carries, as an Optional
 * (empty for none), since a stream can't carry null; a KeyedValue update carries its value.
 */
public final class FilterFunction implements Function<Object, Object> {
    public final int kind;

    public FilterFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        Object carried = value instanceof KeyedValue ? ((KeyedValue<?, ?>) value).value : value;
        return carried instanceof Optional ? carried : Optional.ofNullable(carried);
    }
}
