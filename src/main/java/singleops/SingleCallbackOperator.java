package singleops;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess;

/**
 * Passes source through and hands one of its signals to callback (a Consumer) first, chosen by
 * kind. Kind 0: callback receives the error before the observer does. Kind 2: callback receives
 * the value before the observer does. If callback throws, the observer gets that error instead.
 */
public final class SingleCallbackOperator extends Single<Object> {
    public final SingleSource<?> source;
    public final Object callback;
    public final int kind;

    public SingleCallbackOperator(SingleSource<?> source, Object callback, int kind) {
        this.source = source;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        switch (kind) {
            case 0:
                new SingleDoOnError<Object>((SingleSource<Object>) source, (Consumer<? super Throwable>) callback).subscribe(observer);
                return;
            case 2:
                new SingleDoOnSuccess<Object>((SingleSource<Object>) source, (Consumer<? super Object>) callback).subscribe(observer);
                return;
            default:
                throw new IllegalStateException("Unknown single kind " + kind);
        }
    }
}
