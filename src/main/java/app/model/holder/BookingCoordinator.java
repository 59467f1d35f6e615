/*
 * Keeps two BehaviorSubjects, offers and bookings, in step with the booking store. Each update on
 * the store's data subject is mapped twice: by DataMapper kind 2 into offers and by Bridge kind 12
 * into bookings. A third subscription hands every orders emission to Bridge kind 5 together with
 * this coordinator. All wiring happens in the constructor, and because the subjects replay their
 * latest value, later subscribers get the current state at once.
 */
package app.model.holder;

import io.reactivex.rxjava3.functions.Consumer;



import bridge.Bridge;
import data.DataRepository;
import interactor.BookingInteractor;
import orders.OrdersRepository;
import store.BookingStore;
import transform.DataMapper;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class BookingCoordinator {

    public final BookingInteractor repository;
    public final BehaviorSubject offers = BehaviorSubject.create();
    public final BehaviorSubject bookings = BehaviorSubject.create();

    public BookingCoordinator(
            BookingInteractor repository,
            OrdersRepository ordersRepository
    ) {
        this.repository = repository;
        var disposables = new CompositeDisposable();
        DataRepository data = repository.store.data;
        DataMapper mapper = new DataMapper(data, 2);
        BehaviorSubject dataUpdates = data.updates;
        Observable offerUpdates = RxJavaPlugins.onAssembly(new ObservableMap(dataUpdates, mapper));
        // StateSink kind 0 casts to Optional, so DataMapper kind 2 must yield Optionals or each
        // update throws ClassCastException.
        StateSink offersSink = new StateSink(this.offers, 0);
        // Errors reaching these observers go to RxJavaPlugins.onError as
        // OnErrorNotImplementedException and end that subscription.
        Consumer onError = Functions.ON_ERROR_MISSING;
        LambdaObserver onOffersChanged = new LambdaObserver(offersSink, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // If data.updates already holds a value, BehaviorSubject replays it here, so offers can be
        // filled during construction.
        offerUpdates.subscribe(onOffersChanged);
        BookingStore store = repository.store;
        BehaviorSubject storeUpdates = store.data.updates;
        Bridge storeBridge = new Bridge(store, 12);
        Observable bookingUpdates = RxJavaPlugins.onAssembly(new ObservableMap(storeUpdates, storeBridge));
        StateSink bookingsSink = new StateSink(bookings, 0);
        LambdaObserver onSessionChanged = new LambdaObserver(bookingsSink, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        bookingUpdates.subscribe(onSessionChanged);
        Observable orders = ordersRepository.observe();
        Bridge ordersBridge = new Bridge(this, 5);
        LambdaObserver onPreviewChanged = new LambdaObserver(ordersBridge, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        orders.subscribe(onPreviewChanged);
        disposables.addAll(onOffersChanged, onSessionChanged, onPreviewChanged);
    }
}
