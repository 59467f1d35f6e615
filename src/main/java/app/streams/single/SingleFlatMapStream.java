package app.streams.single;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe;

/**
 * A maybe chained on a single by mapper, chosen by kind. Kind 1: the single's value is handed to
 * mapper and the maybe it returns gives the result; an error of the single ends it.
 */
public final class SingleFlatMapStream extends Maybe<Object> {
    public final SingleSource<?> source;
    public final Object mapper;
    public final int kind;

    public SingleFlatMapStream(SingleSource<?> source, Object mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(MaybeObserver<? super Object> observer) {
        switch (kind) {
            case 1:
                new SingleFlatMapMaybe<Object, Object>((SingleSource<Object>) source, (Function<? super Object, ? extends MaybeSource<? extends Object>>) mapper).subscribe(observer);
                return;
            default:
                throw new IllegalStateException("Unknown maybe kind " + kind);
        }
    }
}
