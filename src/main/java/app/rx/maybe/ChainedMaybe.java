package app.rx.maybe;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;

/**
 * A maybe chained on source by function, chosen by kind. Kind 0: source's value is handed to
 * function and the maybe it returns gives the result. Kind 1: the value is replaced by function's
 * result for it. An empty or failed source ends the chain as it is.
 */
public final class ChainedMaybe extends Maybe<Object> {
    public final MaybeSource<?> source;
    public final Object function;
    public final int kind;

    public ChainedMaybe(MaybeSource<?> source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(MaybeObserver<? super Object> observer) {
        switch (kind) {
            case 0:
                new MaybeFlatten<Object, Object>((MaybeSource<Object>) source, (Function<? super Object, ? extends MaybeSource<? extends Object>>) function).subscribe(observer);
                return;
            case 1:
                new MaybeMap<Object, Object>((MaybeSource<Object>) source, (Function<? super Object, ? extends Object>) function).subscribe(observer);
                return;
            default:
                throw new IllegalStateException("Unknown maybe kind " + kind);
        }
    }
}
