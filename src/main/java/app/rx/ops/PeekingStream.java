package app.rx.ops;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach;

/**
 * Passes source through unchanged, calling onNext for each item, onError for an error and
 * onComplete at completion before the observer hears of them.
 */
public final class PeekingStream<T> extends Observable<T> {
    public final ObservableSource<T> source;
    public final Consumer<? super T> onNext;
    public final Consumer<? super Throwable> onError;
    public final Action onComplete;

    public PeekingStream(ObservableSource<T> source, Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        this.source = source;
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        new ObservableDoOnEach<T>(source, onNext, onError, onComplete, Functions.EMPTY_ACTION).subscribe(observer);
    }
}
