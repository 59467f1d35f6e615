package tripapi;

import app.model.Location;

import domain.OrderStatus;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Supplier;

import java.time.Clock;

import model.Money;

import trip.StatusChange;
import trip.TripManager;

/**
 * A request to move an order from its status to the change's target, made when subscribed
 * (SingleDefer): stamped with the clock's time and the driver's location, answered on scheduler.
 */
public final class StatusChangeRequest implements Supplier<SingleSource<StatusChangeResult>> {
    public final TripManager trip;
    public final Money orderKey;
    public final OrderStatus status;
    public final StatusChange change;
    public final Location location;
    public final Clock clock;
    public final Scheduler scheduler;

    public StatusChangeRequest(TripManager trip, Money orderKey, OrderStatus status, StatusChange change, Location location,
                               Clock clock, Scheduler scheduler) {
        this.trip = trip;
        this.orderKey = orderKey;
        this.status = status;
        this.change = change;
        this.location = location;
        this.clock = clock;
        this.scheduler = scheduler;
    }

    @Override
    public SingleSource<StatusChangeResult> get() {
        return trip.changeStatus(orderKey, status, change, location, clock.millis()).observeOn(scheduler);
    }
}
