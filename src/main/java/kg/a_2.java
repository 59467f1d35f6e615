package kg;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.mixed.SingleFlatMapObservable;

/**
 * The reactive layer's Observable made from another source, picked by kind. Kind 2: the single's
 * value mapped to an ObservableSource whose items are passed on (Single.flatMapObservable).
 */
public final class a_2<T, R> extends Observable<R> {
    public final int kind;
    public final Object source;
    public final Function mapper;

    public a_2(int kind, Object source, Function mapper) {
        this.kind = kind;
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(Observer<? super R> observer) {
        switch (kind) {
            case 2:
                new SingleFlatMapObservable<T, R>((SingleSource<T>) source,
                        (Function<? super T, ? extends ObservableSource<? extends R>>) mapper).subscribe(observer);
                return;
            default:
                throw new IllegalStateException("a_2 has no kind " + kind);
        }
    }
}
