/*
 * Mirrors the store's booking stream into the state BehaviorSubject, so readers of state get the
 * latest booking on subscribe.
 */
package app.model.holder;

import io.reactivex.rxjava3.functions.Consumer;

import interactor.ConfigInteractor;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class ConfigWatcher {

    public final ConfigInteractor source;
    public final BehaviorSubject state = BehaviorSubject.create();

    public ConfigWatcher(ConfigInteractor source) {
        this.source = source;
        Observable bookings = source.repository.store.observeBookings();
        // Kind 1 casts each item to Booking, so observeBookings must emit Booking objects.
        StateSink sink = new StateSink(state, 1);
        Consumer onError = Functions.ON_ERROR_MISSING;
        LambdaObserver anInt = new LambdaObserver(sink, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        bookings.subscribe(anInt);
        var disposables = new Wf.h_2(16, 0);
        disposables.b(anInt);
    }

}
