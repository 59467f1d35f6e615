/*
 * Wraps a source single so that its outcome is delivered on a given scheduler, with the behaviour
 * fixed by kind when it is built. Each subscription builds a new SingleObserveOn over source and
 * hands it the observer.
 */
package singles;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;

/**
 * Moves source's signals onto scheduler, chosen by kind. Kind 0: the value or the error reaches the
 * observer on scheduler.
 */
public final class SchedulingSingle extends Single<Object> {
    public final SingleSource<?> source;
    public final Scheduler scheduler;
    public final int kind;

    public SchedulingSingle(SingleSource<?> source, Scheduler scheduler, int kind) {
        this.source = source;
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        switch (kind) {
            case 0:
                // Only the delivery moves to scheduler; the subscription to source still runs on
                // the thread that subscribes.
                new SingleObserveOn<Object>((SingleSource<Object>) source, scheduler).subscribe(observer);
                return;
            default:
                // An unknown kind fails only when the single is subscribed, not when it is built.
                throw new IllegalStateException("Unknown single kind " + kind);
        }
    }
}
