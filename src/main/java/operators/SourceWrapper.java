package operators;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableFromCallable;

import org.reactivestreams.Subscriber;

import java.util.concurrent.Callable;

/**
 * A flowable of the one value callable returns when subscribed; what it throws is the error and a
 * null result an error too.
 */
public final class SourceWrapper extends Flowable<Object> {
    public final Callable<?> callable;

    public SourceWrapper(Callable<?> callable) {
        this.callable = callable;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(Subscriber<? super Object> subscriber) {
        new FlowableFromCallable<Object>((Callable<? extends Object>) callable).subscribe(subscriber);
    }
}
