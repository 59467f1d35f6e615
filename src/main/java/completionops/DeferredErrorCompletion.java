package completionops;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.operators.completable.CompletableErrorSupplier;

/**
 * A completion that fails, chosen by kind. Kind 1: on each subscription supplier (a Supplier of the
 * Throwable) is asked for the error to fail with.
 */
public final class DeferredErrorCompletion extends Completable {
    public final Object supplier;
    public final int kind;

    public DeferredErrorCompletion(Object supplier, int kind) {
        this.supplier = supplier;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(CompletableObserver observer) {
        switch (kind) {
            case 1:
                new CompletableErrorSupplier((Supplier<? extends Throwable>) supplier).subscribe(observer);
                return;
            default:
                throw new IllegalStateException("Unknown completion kind " + kind);
        }
    }
}
