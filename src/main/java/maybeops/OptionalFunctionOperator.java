package maybeops;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeOnErrorReturn;

/**
 * A maybe derived from source by function (a Function), chosen by kind. Kind 1: the value is
 * replaced by function's result for it. Kind 3: an error is replaced by function's result for that
 * error, so the maybe succeeds with it. An empty source stays empty.
 */
public final class OptionalFunctionOperator extends Maybe<Object> {
    public final MaybeSource<?> source;
    public final Object function;
    public final int kind;

    public OptionalFunctionOperator(MaybeSource<?> source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(MaybeObserver<? super Object> observer) {
        switch (kind) {
            case 1:
                new MaybeMap<Object, Object>((MaybeSource<Object>) source, (Function<? super Object, ? extends Object>) function).subscribe(observer);
                return;
            case 3:
                new MaybeOnErrorReturn<Object>((MaybeSource<Object>) source, (Function<? super Throwable, ? extends Object>) function).subscribe(observer);
                return;
            default:
                throw new IllegalStateException("Unknown optional kind " + kind);
        }
    }
}
