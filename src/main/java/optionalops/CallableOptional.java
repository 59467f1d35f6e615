package optionalops;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDefer;

/**
 * An optional value computed when subscribed, chosen by kind. Kind 1: supplier (a Supplier of a
 * Maybe, as app.connection.TaskSupplier) is asked on each subscription and its Maybe answers; a
 * throw fails.
 */
public final class CallableOptional extends Maybe<Object> {
    public final Object supplier;
    public final int kind;

    public CallableOptional(Object supplier, int kind) {
        this.supplier = supplier;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(MaybeObserver<? super Object> observer) {
        switch (kind) {
            case 1:
                new MaybeDefer<Object>((Supplier<? extends MaybeSource<? extends Object>>) supplier).subscribe(observer);
                return;
            default:
                throw new IllegalStateException("Unknown optional kind " + kind);
        }
    }
}
