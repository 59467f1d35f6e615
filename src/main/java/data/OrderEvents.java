package data;

import io.reactivex.rxjava3.core.Observable;

import orders.Order;

import trip.TripManager;

/** What happens to the driver's orders, as the order screens observe it. */
public final class OrderEvents {

    /**
     * The events of the trips in progress (trip.TripEvent: a linked order added, cancelled, taken
     * away, its passenger charged); nothing while no trip runs.
     */
    public Observable<Object> events() {
        return Observable.defer(() -> {
            TripManager trips = TripManager.current();
            return trips != null ? trips.events() : Observable.never();
        });
    }

    /** The order each time something in it changes (Order.refresh: its status, a cancellation ...). */
    @SuppressWarnings("unchecked")
    public Observable<Object> updates(Order order) {
        return (Observable<Object>) (Observable<?>) order.changes;
    }
}
