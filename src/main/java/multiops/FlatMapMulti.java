package multiops;

import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapMaybe;

/**
 * Each item of source turned into a stream by mapper and merged, chosen by kind. Kind 1: mapper (a
 * Function) gives a maybe for each item; all of them run at once and their values are emitted as
 * they arrive. The first error from source or any maybe ends the stream.
 */
public final class FlatMapMulti extends Observable<Object> {
    public final ObservableSource<?> source;
    public final Object mapper;
    public final int kind;

    public FlatMapMulti(ObservableSource<?> source, Object mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(Observer<? super Object> observer) {
        switch (kind) {
            case 1:
                new ObservableFlatMapMaybe<Object, Object>((ObservableSource<Object>) source,
                        (Function<? super Object, ? extends MaybeSource<? extends Object>>) mapper, false).subscribe(observer);
                return;
            default:
                throw new IllegalStateException("Unknown stream kind " + kind);
        }
    }
}
