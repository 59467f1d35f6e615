package interactor;

import store.BookingStore;

/** Access to the driver's server state, from which the profile's tariffs are read. */
public final class TariffInteractor {
    public final BookingStore store;

    public TariffInteractor(BookingStore store) {
        this.store = store;
    }
}
