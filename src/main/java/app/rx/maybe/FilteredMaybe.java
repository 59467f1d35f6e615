package app.rx.maybe;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFilter;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeOnErrorComplete;

/**
 * A maybe filtered by condition, chosen by kind. Kind 0: a value that condition rejects makes the
 * maybe end empty. Kind 1: an error that condition accepts ends the maybe empty instead of reaching
 * the observer's error handler.
 */
public final class FilteredMaybe extends Maybe<Object> {
    public final MaybeSource<?> source;
    public final Object condition;
    public final int kind;

    public FilteredMaybe(MaybeSource<?> source, Object condition, int kind) {
        this.source = source;
        this.condition = condition;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(MaybeObserver<? super Object> observer) {
        switch (kind) {
            case 0:
                new MaybeFilter<Object>((MaybeSource<Object>) source, (Predicate<? super Object>) condition).subscribe(observer);
                return;
            case 1:
                new MaybeOnErrorComplete<Object>((MaybeSource<Object>) source, (Predicate<? super Throwable>) condition).subscribe(observer);
                return;
            default:
                throw new IllegalStateException("Unknown maybe kind " + kind);
        }
    }
}
