package app.pricing;

import model.Amount;

/**
 * Result of a cost calculation.
 * <p>
 * Encapsulates the calculated price and the price multiplier used.
 */
public final class PriceResult {

    /**
     * The calculated price amount
     */
    public final Amount price;

    /**
     * The price multiplier that was applied (may be adjusted if < 1.0)
     */
    public final double multiplier;

    /**
     * Creates a new cost calculation result.
     *
     * @param price      the calculated price
     * @param multiplier the price multiplier used
     */
    public PriceResult(Amount price, double multiplier) {
        this.price = price;
        // As returned by calculateCost, this is the multiplier actually used: at least 1.0, and
        // exactly 1.0 under a fixed price override or DISABLED mode.
        this.multiplier = multiplier;
    }
}
