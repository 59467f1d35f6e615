package app.model.holder;

import V4.E_2;

import lg.G_2;

import w2.B_2;

import bridge.Bridge;
import data.DataRepository;
import interactor.BookingInteractor;
import orders.OrdersRepository;
import store.BookingStore;
import transform.DataMapper;

public final class BookingCoordinator {

    public final BookingInteractor repository;
    public final yg.b_2 offers = yg.b_2.F();
    public final yg.b_2 bookings = yg.b_2.F();

    /**
     * Offers and bookings both derive from the same repository.store.data.updates subject, through
     * DataMapper kind 2 and Bridge kind 12. StateSink kind 0 casts every result to Optional, so
     * both mappings must produce Optionals.
     */
    public BookingCoordinator(
            BookingInteractor repository,
            OrdersRepository ordersRepository
    ) {
        this.repository = repository;
        var disposables = new Zf.b_2(0);
        DataRepository data = repository.store.data;
        DataMapper mapper = new DataMapper(data, 2);
        yg.b_2 dataUpdates = data.updates;
        Yf.l_2 offerUpdates = B_2.m(new G_2(dataUpdates, mapper, 3));
        StateSink offersSink = new StateSink(this.offers, 0);
        E_2 onError = dg.e_2.f;
        gg.i_2 onOffersChanged = new gg.i_2(offersSink, onError);
        offerUpdates.f(onOffersChanged);
        BookingStore store = repository.store;
        yg.b_2 storeUpdates = store.data.updates;
        Bridge storeBridge = new Bridge(store, 12);
        Yf.l_2 bookingUpdates = B_2.m(new G_2(storeUpdates, storeBridge, 3));
        StateSink bookingsSink = new StateSink(bookings, 0);
        gg.i_2 onSessionChanged = new gg.i_2(bookingsSink, onError);
        bookingUpdates.f(onSessionChanged);
        Yf.l_2 orders = ordersRepository.observe();
        // Orders emissions go to Bridge kind 5 holding this coordinator, not to a subject
        // directly.
        Bridge ordersBridge = new Bridge(this, 5);
        gg.i_2 onPreviewChanged = new gg.i_2(ordersBridge, onError);
        orders.f(onPreviewChanged);
        disposables.b(onOffersChanged, onSessionChanged, onPreviewChanged);
    }
}
