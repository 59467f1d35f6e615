package keys;

import app.orders.ui.DayHeaderItem;
import app.util.KeyedValue;

import java.util.function.ToLongFunction;

/**
 * Time keys chosen by kind. Kind 1 orders the day groups of the orders list (each a KeyedValue of
 * its DayHeaderItem and its rows, app.pricing.TripPricingFunction kind 3) by the start of the day,
 * earliest first.
 */
public final class TimestampKey implements ToLongFunction {

    public final int kind;

    public TimestampKey(int kind) {
        this.kind = kind;
    }

    @Override
    public long applyAsLong(Object value) {
        switch (kind) {
            case 1:
                return ((DayHeaderItem) ((KeyedValue) value).key).startMillis;
            default:
                throw new IllegalStateException("No time key of kind " + kind);
        }
    }
}
