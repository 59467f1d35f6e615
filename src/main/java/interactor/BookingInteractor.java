package interactor;

import store.BookingStore;

/** Access to the driver's booking store. */
public final class BookingInteractor {
    public final BookingStore store;

    public BookingInteractor(BookingStore store) {
        this.store = store;
    }
}
