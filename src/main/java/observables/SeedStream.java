package observables;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust;

import kotlin.Unit;

/**
 * A stream that emits one item (Unit) to each subscriber and completes: the seed a chain starts
 * from, e.g. flatMapping it to the real source so that source is asked for only on subscription.
 */
public final class SeedStream extends Observable<Object> {
    public static final SeedStream INSTANCE = new SeedStream();

    private SeedStream() {
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        new ObservableJust<Object>(Unit.INSTANCE).subscribe(observer);
    }
}
