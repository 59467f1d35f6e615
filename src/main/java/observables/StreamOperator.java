package observables;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

/**
 * A stream derived from source by callback, chosen by kind. Kind 2: each item is replaced by
 * callback's result for it (callback is a Function). Errors and completion of source pass through.
 */
public final class StreamOperator extends Observable<Object> {
    public final ObservableSource<?> source;
    public final Object callback;
    public final int kind;

    public StreamOperator(ObservableSource<?> source, Object callback, int kind) {
        this.source = source;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(Observer<? super Object> observer) {
        switch (kind) {
            case 2:
                new ObservableMap<Object, Object>((ObservableSource<Object>) source, (Function<? super Object, ? extends Object>) callback).subscribe(observer);
                return;
            default:
                throw new IllegalStateException("Unknown stream kind " + kind);
        }
    }
}
