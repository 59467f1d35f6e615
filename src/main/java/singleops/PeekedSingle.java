package singleops;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess;

/**
 * Passes source through and shows a signal to callback first, chosen by kind. Kind 0: callback (a
 * Consumer) receives the value before the observer does; if it throws, the observer gets the error.
 */
public final class PeekedSingle extends Single<Object> {
    public final SingleSource<?> source;
    public final Object callback;
    public final int kind;

    public PeekedSingle(SingleSource<?> source, Object callback, int kind) {
        this.source = source;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        switch (kind) {
            case 0:
                new SingleDoOnSuccess<Object>((SingleSource<Object>) source, (Consumer<? super Object>) callback).subscribe(observer);
                return;
            default:
                throw new IllegalStateException("Unknown single kind " + kind);
        }
    }
}
