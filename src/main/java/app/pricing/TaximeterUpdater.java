/*
 * Updates the TaximeterTotals inside target rather than the object passed to accept, which is only
 * cast. Kind 0 adds to the primary mileage and duration, any other kind to the extra pair, the
 * same primary and extra split that calculateCost reads from a Taximeter.
 */
package app.pricing;

import app.ride.TaximeterTotals;

import java.util.Optional;
import java.util.function.Consumer;

/**
 * Adds a mileage delta and a duration amount to the totals held in {@link #target};
 * {@link #kind} selects which pair of fields is updated.
 */
public final class TaximeterUpdater implements Consumer {
    public final int kind;
    public final Optional target;
    public final float delta;
    public final long amount;

    public TaximeterUpdater(Optional target, float delta, long amount, int kind) {
        this.kind = kind;
        this.target = target;
        this.delta = delta;
        this.amount = amount;
    }

    @Override
    public final void accept(Object arg0) {
        int kind = this.kind;
        TaximeterTotals totals = (TaximeterTotals) arg0;
        switch (kind) {
            case 0:
                // target.get throws NoSuchElementException when the Optional is empty, so a
                // present totals entry is required.
                TaximeterTotals t1 = (TaximeterTotals) target.get();
                t1.mileage = t1.mileage + delta;
                TaximeterTotals t2 = (TaximeterTotals) target.get();
                t2.duration = t2.duration + amount;
                return;
            default:
                t1 = (TaximeterTotals) target.get();
                t1.extraMileage = t1.extraMileage + delta;
                t2 = (TaximeterTotals) target.get();
                t2.extraDuration = t2.extraDuration + amount;
                return;
        }
    }
}
