package app.pricing;

import java.util.ArrayList;

/**
 * Sum of the additional charge amounts that matched the filter.
 */
public final class AmountSummary {
    public final long total;

    /**
     * Only the total is kept; the list of matching charges is not stored.
     */
    public AmountSummary(long total, ArrayList matchingCharges) {
        this.total = total;
    }
}
