package lg;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDebounceTimed;

import java.util.concurrent.TimeUnit;

/**
 * The timed step on a field's text changes: each change is passed on once no newer one came within
 * timeout units on the scheduler (a debounce), so a burst of changes gives its last value.
 */
public final class o_2<T> extends Observable<T> {
    public final ObservableSource<T> source;
    public final TimeUnit unit;
    public final Scheduler scheduler;
    public final long timeout;

    public o_2(ObservableSource<T> source, TimeUnit unit, Scheduler scheduler, long timeout) {
        this.source = source;
        this.unit = unit;
        this.scheduler = scheduler;
        this.timeout = timeout;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        new ObservableDebounceTimed<>(source, timeout, unit, scheduler, null).subscribe(observer);
    }
}
