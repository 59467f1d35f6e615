package completion;

import app.model.Location;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

import model.Money;

import trip.TripManager;

/** Completes the stop at pointIndex of the order with the key, at the driver's location. */
public final class AutoCompleteRequest implements Function<Object, CompletableSource> {
    public final int pointIndex;
    public final TripManager trip;
    public final Money orderKey;

    public AutoCompleteRequest(int pointIndex, TripManager trip, Money orderKey) {
        this.pointIndex = pointIndex;
        this.trip = trip;
        this.orderKey = orderKey;
    }

    @Override
    public CompletableSource apply(Object location) {
        return trip.completePoint(orderKey, pointIndex, (Location) location);
    }
}
