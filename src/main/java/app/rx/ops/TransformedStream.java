package app.rx.ops;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

/**
 * A stream derived from source by function, chosen by kind. Kind 3: each item is replaced by
 * function's result for it (function is a Function). Kind 4: only the items function accepts pass
 * (function is a Predicate). Errors and completion of source pass through.
 */
public final class TransformedStream extends Observable<Object> {
    public final ObservableSource<?> source;
    public final Object function;
    public final int kind;

    public TransformedStream(ObservableSource<?> source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(Observer<? super Object> observer) {
        switch (kind) {
            case 3:
                new ObservableMap<Object, Object>((ObservableSource<Object>) source, (Function<? super Object, ? extends Object>) function).subscribe(observer);
                return;
            case 4:
                new ObservableFilter<Object>((ObservableSource<Object>) source, (Predicate<? super Object>) function).subscribe(observer);
                return;
            default:
                throw new IllegalStateException("Unknown stream kind " + kind);
        }
    }
}
