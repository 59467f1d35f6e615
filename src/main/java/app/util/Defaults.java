package app.util;

/**
 * A default read by app.pricing.TripPricingFunction kind 1 before it turns a percent adjustment
 * into a charge; the value read there is not used.
 */
public final class Defaults {
    public static final int value = 0;

    private Defaults() {
    }
}
