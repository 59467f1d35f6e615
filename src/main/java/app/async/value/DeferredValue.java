package app.async.value;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.operators.single.SingleFromSupplier;

/**
 * A value computed when subscribed, chosen by kind. Kind 1: supplier (a Supplier) is asked on each
 * subscription; its result is the value and what it throws the error.
 */
public final class DeferredValue extends Single<Object> {
    public final Object supplier;
    public final int kind;

    public DeferredValue(Object supplier, int kind) {
        this.supplier = supplier;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        switch (kind) {
            case 1:
                new SingleFromSupplier<Object>((Supplier<? extends Object>) supplier).subscribe(observer);
                return;
            default:
                throw new IllegalStateException("Unknown value kind " + kind);
        }
    }
}
