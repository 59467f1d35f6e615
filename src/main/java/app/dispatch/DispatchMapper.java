package app.dispatch;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.Optional;

/** Kind 0 (ActionConsumer kind 20): passes a mapped session update only when it holds a value. */
public final class DispatchMapper implements Predicate<Object> {
    public final int kind;

    public DispatchMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        return value instanceof Optional ? ((Optional<?>) value).isPresent() : value != null;
    }
}
