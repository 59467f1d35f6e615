package app.model.holder;

import V4.E_2;

import interactor.ConfigInteractor;

public final class ConfigWatcher {

    public final ConfigInteractor source;
    public final yg.b_2 state = yg.b_2.F();

    public ConfigWatcher(ConfigInteractor source) {
        this.source = source;
        Yf.l_2 bookings = source.repository.store.observeBookings();
        // Kind 1 publishes each Booking itself, not wrapped in an Optional as the other holders'
        // states are.
        StateSink sink = new StateSink(state, 1);
        E_2 onError = dg.e_2.f;
        gg.i_2 anInt = new gg.i_2(sink, onError);
        bookings.f(anInt);
        var disposables = new Wf.h_2(16, 0);
        disposables.b(anInt);
    }

}
