package store;

import data.DataRepository;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import model.Booking;

/**
 * The driver's server state: the data updates, the work statuses, the offers' price quotes and the
 * bookings among the data.
 */
public final class BookingStore {
    public final DataRepository data;
    /** The work statuses ({@code messages.StatusInfo}) as the server gives them; the latest is kept. */
    public final BehaviorSubject statuses = BehaviorSubject.create();
    /** Price quotes for offers (each an {@code app.util.KeyedValue} of offer key and quote) as they arrive. */
    public final PublishSubject quoteUpdates = PublishSubject.create();

    public BookingStore(DataRepository data) {
        this.data = data;
    }

    /** Each Booking among the data updates, the latest one first to a new subscriber. */
    public Observable observeBookings() {
        return data.updates.ofType(Booking.class);
    }
}
