package app.sorting;

import app.orders.ui.OrderItem;

import java.util.function.ToLongFunction;

/**
 * Sort keys chosen by kind. Kind 2 orders the rows of one day in the orders list
 * (app.pricing.TripPricingFunction kind 3): by the row's deadline, earliest first.
 */
public final class SortKeyExtractor implements ToLongFunction {
    public final int kind;

    public SortKeyExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public long applyAsLong(Object value) {
        switch (kind) {
            case 2:
                return ((OrderItem) value).deadline;
            default:
                throw new IllegalStateException("No sort key of kind " + kind);
        }
    }
}
