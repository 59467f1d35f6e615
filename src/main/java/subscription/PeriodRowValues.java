/*
 * Reads one value of a SubscriptionPeriod each time get is called: the trip limit through the
 * screen's number format, or the price through its amount format. Kinds 1 and 2 produce the same
 * text.
 */
package subscription;

import app.screen.ScreenFeature;

import java.util.function.Supplier;

import model.SubscriptionPeriod;

/** A value of a subscription period's row: kind 0 the trip limit, 1 the price, 2 the next payment (the price). */
public final class PeriodRowValues implements Supplier<String> {
    public final ScreenFeature feature;
    public final SubscriptionPeriod period;
    public final int kind;

    public PeriodRowValues(ScreenFeature feature, SubscriptionPeriod period, int kind) {
        this.feature = feature;
        this.period = period;
        this.kind = kind;
    }

    @Override
    public String get() {
        switch (kind) {
            case 0:
                return feature.resources.numbers().format(period.tripLimit);
            case 1:
            case 2:
                // A period with no price gives an empty string instead of failing, so the row
                // shows no value.
                return period.price == null ? "" : feature.resources.amounts().format(period.price);
            default:
                throw new IllegalStateException("PeriodRowValues has no kind " + kind);
        }
    }
}
