package app.common;

import model.Amount;

import java.util.Comparator;

/**
 * Comparators chosen by kind. Kind 4 orders the prices a trip gets under each payment method
 * (app.pricing.TripPricingFunction kind 0 keeps the first): the lowest amount first, so the
 * repriced trip shows the least the passenger can be charged. Amounts without a value go last.
 */
public final class SessionLogger implements Comparator {
    public final int kind;

    public SessionLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 4: {
                Long a = ((Amount) first).value;
                Long b = ((Amount) second).value;
                if (a == null || b == null) {
                    return a == null ? (b == null ? 0 : 1) : -1;
                }
                return Long.compare(a, b);
            }
            default:
                throw new IllegalStateException("No comparator of kind " + kind);
        }
    }
}
