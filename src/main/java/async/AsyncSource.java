package async;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

/** A Single of one value, subscribed to on the scheduler it is told to run on. */
public final class AsyncSource extends Single<Object> {
    private final Single<Object> source;

    private AsyncSource(Single<Object> source) {
        this.source = source;
    }

    /** A source that hands value on subscription. */
    public static AsyncSource from(Object value) {
        return new AsyncSource(Single.just(value));
    }

    /** This source, subscribed to on scheduler. */
    public AsyncSource runOn(Scheduler scheduler) {
        return new AsyncSource(source.subscribeOn(scheduler));
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        source.subscribe(observer);
    }
}
