package E;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * The fallback of a request that failed, chosen by kind (a resumeNext function over the error).
 * Kind 23 (app.orders2.PaymentConfirmPresenter's automatic cost confirmation): the request
 * (source, a Completable) is tried once more after RETRY_DELAY_MILLIS in the given unit on the given
 * scheduler. Kind 22 (app.orders2.OrderFragment's order load, a Single): the same, for a Single.
 */
public final class A_2<R> implements Function<Throwable, R> {
    /** How long a failed automatic confirmation waits before its one retry. */
    public static final long RETRY_DELAY_MILLIS = 3000L;

    public final TimeUnit unit;
    public final Scheduler scheduler;
    public final R source;
    public final int kind;

    public A_2(TimeUnit unit, Scheduler scheduler, R source, int kind) {
        this.unit = unit;
        this.scheduler = scheduler;
        this.source = source;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public R apply(Throwable error) {
        switch (kind) {
            case 22:
                // The order load is tried once more after the same delay.
                return (R) io.reactivex.rxjava3.core.Single.timer(unit.convert(RETRY_DELAY_MILLIS, TimeUnit.MILLISECONDS), unit, scheduler)
                        .flatMap(tick -> (io.reactivex.rxjava3.core.Single<Object>) source);
            case 23:
                return (R) Completable.timer(unit.convert(RETRY_DELAY_MILLIS, TimeUnit.MILLISECONDS), unit, scheduler)
                        .andThen((Completable) source);
            default:
                throw new IllegalStateException("No fallback of kind " + kind, error);
        }
    }
}
