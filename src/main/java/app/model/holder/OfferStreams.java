/*
 * Publishes driver vehicles into one BehaviorSubject. Each vehicles update becomes a present
 * Optional through OptionalSink kind 0, and each orders emission resets it to empty through kind
 * 1.
 */
package app.model.holder;

import io.reactivex.rxjava3.functions.Consumer;

import interactor.VehiclesInteractor;
import orders.OrdersRepository;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class OfferStreams {

    public final BehaviorSubject state = BehaviorSubject.create();

    public OfferStreams(
            VehiclesInteractor session,
            OrdersRepository ordersRepository
    ) {
        var disposables = new CompositeDisposable();
        Observable vehicles = session.vehicles;
        // Kind 0 casts to DriverVehicles, so a vehicles stream emitting another type throws
        // ClassCastException.
        OptionalSink vehiclesSink = new OptionalSink(this, 0);
        Consumer onError = Functions.ON_ERROR_MISSING;
        LambdaObserver onSessionChanged = new LambdaObserver(vehiclesSink, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        vehicles.subscribe(onSessionChanged);
        Observable orders = ordersRepository.observe();
        OptionalSink ordersSink = new OptionalSink(this, 1);
        // Orders emissions serve only as a reset signal; their values are ignored.
        LambdaObserver onOffersChanged = new LambdaObserver(ordersSink, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        orders.subscribe(onOffersChanged);
        disposables.addAll(onSessionChanged, onOffersChanged);
    }
}
