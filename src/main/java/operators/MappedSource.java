/*
 * A Flowable whose behaviour is picked by kind when subscribed: kind 0 builds a map stage over
 * source with function and subscribes the given subscriber to it, while any other kind throws
 * instead.
 */
package operators;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableMap;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * A flowable derived from source by function, chosen by kind. Kind 0: each item is replaced by
 * function's result for it.
 */
public final class MappedSource extends Flowable<Object> {
    public final Flowable<?> source;
    public final Object function;
    public final int kind;

    public MappedSource(Flowable<?> source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(Subscriber<? super Object> subscriber) {
        switch (kind) {
            case 0:
                // The casts are unchecked: function must be an RxJava Function that accepts
                // source's items, or a ClassCastException arises here, at subscription rather than
                // at construction.
                new FlowableMap<Object, Object>((Flowable<Object>) source, (Function<? super Object, ? extends Object>) function).subscribe(subscriber);
                return;
            default:
                throw new IllegalStateException("Unknown flowable kind " + kind);
        }
    }
}
