package app.tariff;

import app.domain.Trip;

import app.pricing.PriceCalculator;
import app.pricing.PriceResult;

import app.ride.Tariff;

import app.trip.TripSnapshot;

import model.Amount;

import java.util.ArrayList;

/**
 * Prices a trip under a tariff: the cost of its taximeter readings, less the discount of the
 * trip's coupon.
 */
public abstract class TariffCalculator {

    /**
     * The cost comes from {@link PriceCalculator#calculateCost} (base price included), then the
     * coupon's discount is taken off it and kept in the snapshot's items. The snapshot carries the
     * multiplier that was actually applied and whether the tariff shows a fixed price.
     */
    public static TripSnapshot calculatePrice(Tariff tariff, Trip trip, double multiplier) {
        PriceResult cost = PriceCalculator.calculateCost(tariff, trip.currency, trip.taximeter, false, multiplier);
        Amount price = cost.price;
        ArrayList discounts = new ArrayList<>();
        Amount discount = PriceCalculator.applyDiscount(price, trip.coupon);
        if (discount != null && discount.value.longValue() > 0L) {
            discounts.add(discount);
            price = new Amount(price.value.longValue() - discount.value.longValue(), price.currency);
        }
        return new TripSnapshot(price, trip, PriceCalculator.isFixedPrice(tariff), discounts, cost.multiplier);
    }
}
