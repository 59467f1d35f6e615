package lg;

import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.mixed.ObservableConcatMapMaybe;
import io.reactivex.rxjava3.internal.util.ErrorMode;

/**
 * Each item of the source mapped to a MaybeSource, whose value (if any) is passed on in the source's
 * order (concatMapMaybe); the int is the prefetch of items waiting while one mapping runs.
 */
public final class d_2<T, R> extends Observable<R> {
    public final ObservableSource<T> source;
    public final Function<? super T, ? extends MaybeSource<? extends R>> mapper;
    public final int prefetch;

    public d_2(ObservableSource<T> source, Function mapper, int prefetch) {
        this.source = source;
        this.mapper = mapper;
        this.prefetch = prefetch;
    }

    @Override
    protected void subscribeActual(Observer<? super R> observer) {
        new ObservableConcatMapMaybe<T, R>(Observable.wrap(source), mapper, ErrorMode.IMMEDIATE, prefetch).subscribe(observer);
    }
}
