package app.model.holder;

import V4.E_2;

import interactor.VehiclesInteractor;
import orders.OrdersRepository;

public final class OfferStreams {

    public final yg.b_2 state = yg.b_2.F();

    /**
     * Both sources write to the same state: vehicles publish Optional.of(vehicles), and each
     * orders emission publishes Optional.empty().
     */
    public OfferStreams(
            VehiclesInteractor session,
            OrdersRepository ordersRepository
    ) {
        var disposables = new Zf.b_2(0);
        Yf.l_2 vehicles = session.vehicles;
        OptionalSink vehiclesSink = new OptionalSink(this, 0);
        E_2 onError = dg.e_2.f;
        gg.i_2 onSessionChanged = new gg.i_2(vehiclesSink, onError);
        vehicles.f(onSessionChanged);
        Yf.l_2 orders = ordersRepository.observe();
        OptionalSink ordersSink = new OptionalSink(this, 1);
        gg.i_2 onOffersChanged = new gg.i_2(ordersSink, onError);
        orders.f(onOffersChanged);
        disposables.b(onSessionChanged, onOffersChanged);
    }
}
