package app.orders;

import records.RecordKind;

/**
 * An entry of the orders list that says which group it belongs to (one of the driver's orders or
 * an offer); app.pricing.TripPricingFunction kind 3 heads a new day with it.
 */
public interface OrderGroupProvider {
    RecordKind orderGroup();
}
