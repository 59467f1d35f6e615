/*
 * Wraps a callable as a Maybe whose behaviour is picked by kind when something subscribes; the
 * constructor only stores both fields, so an unsupported kind fails only at subscription.
 */
package jg;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable;

import java.util.concurrent.Callable;

/** A Maybe from a callable; kind 0: the callable's value, none when it gives null (RxJava's fromCallable). */
public final class f_2 extends Maybe<Object> {
    public final Callable<?> callable;
    public final int kind;

    public f_2(Callable<?> callable, int kind) {
        this.callable = callable;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super Object> observer) {
        switch (kind) {
            case 0:
                // The callable runs anew for each subscriber, and if it throws, the observer gets
                // onError.
                new MaybeFromCallable<Object>(callable).subscribe(observer);
                return;
            default:
                throw new IllegalStateException("No source of kind " + kind);
        }
    }
}
