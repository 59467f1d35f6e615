package app.ride;

/**
 * How a tariff treats a fixed price: DISABLED prices without a multiplier, AUTO_FIXED_COST shows
 * the calculated cost as a fixed price.
 */
public enum FixedPriceMode {
    DISABLED,
    AUTO_FIXED_COST
}
