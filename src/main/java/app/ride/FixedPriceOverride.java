package app.ride;

/**
 * A fixed price agreed for the order, replacing the tariff's base price and included mileage (m)
 * and duration (ms); respectTariffDiscounts says whether the tariff's discounts still apply.
 */
public final class FixedPriceOverride {
    public long basePrice;
    public long includedMileage;
    public long includedDuration;
    public Boolean respectTariffDiscounts;
}
