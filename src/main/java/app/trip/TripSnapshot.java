package app.trip;

import app.domain.Trip;

import model.Amount;

import java.util.List;

/**
 * A trip priced under one tariff: the price (null when it could not be priced), the trip, whether
 * the tariff shows it as a fixed price, the discounts taken off the price (Amounts) and the price
 * multiplier that was applied.
 */
public final class TripSnapshot {
    public final Amount price;
    public final Trip trip;
    public final boolean flag;
    public final List items;
    public final double factor;

    public TripSnapshot(Amount price, Trip trip, boolean flag, List items, double factor) {
        this.price = price;
        this.trip = trip;
        this.flag = flag;
        this.items = items;
        this.factor = factor;
    }
}
