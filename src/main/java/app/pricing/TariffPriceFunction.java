/*
 * Maps a Trip to its price with TariffCalculator.calculatePrice, using the tariff and multiplier
 * fixed at construction, so one instance can price many trips.
 */
package app.pricing;

import app.ride.Tariff;

import model.CurrencyCode;
import app.domain.Trip;

import app.tariff.TariffCalculator;

import java.util.function.Function;

/**
 * Applies {@link TariffCalculator#calculatePrice} to a trip with a fixed tariff and multiplier.
 */
public final class TariffPriceFunction implements Function {
    public final Tariff tariff;
    public final double multiplier;

    public TariffPriceFunction(Tariff tariff, double multiplier) {
        CurrencyCode currency = CurrencyCode.USD;
        this.tariff = tariff;
        this.multiplier = multiplier;
    }

    @Override
    public final Object apply(Object arg0) {
        // Any input that is not a Trip fails here with ClassCastException.
        Trip trip = (Trip) arg0;
        Tariff tariff = this.tariff;
        CurrencyCode currency = CurrencyCode.USD;
        return TariffCalculator.calculatePrice(tariff, trip, multiplier);
    }
}
