package data;

import io.reactivex.rxjava3.core.Observable;

import orders.Order;

import trip.TripEvent;
import trip.TripManager;

/** What happens to the driver's orders, as the order screens observe it. */
public final class OrderEvents {

    /**
     * The orders the trips in progress take away from the driver (trip.TripEvent
     * LINKED_ORDER_DISPOSED); nothing while no trip runs.
     */
    public Observable<Object> events() {
        return Observable.defer(() -> {
            TripManager trips = TripManager.current();
            return trips != null ? trips.events().ofType(TripEvent.class)
                    .filter(event -> event.type == TripEvent.Type.LINKED_ORDER_DISPOSED).map(event -> (Object) event.order) : Observable.never();
        });
    }

    /**
     * The order each time something in it changes (Order.refresh: its status, a cancellation ...), as
     * the trips hold it when they run it (the server's statuses are applied there).
     */
    @SuppressWarnings("unchecked")
    public Observable<Object> updates(Order order) {
        return Observable.defer(() -> {
            TripManager trips = TripManager.current();
            Order held = trips != null && order.getInfo() != null ? trips.order(order.getInfo().id) : null;
            return (Observable<Object>) (Observable<?>) (held != null ? held : order).changes;
        });
    }
}
