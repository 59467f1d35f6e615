package app.pricing;

import app.ride.TaximeterTotals;

import java.util.function.Consumer;

/**
 * Adds {@link #amount} to one duration field of the totals; {@link #kind} selects the field.
 */
public final class LongFieldAdder implements Consumer {
    public final int kind;
    public final long amount;

    public LongFieldAdder(int kind, long amount) {
        this.kind = kind;
        this.amount = amount;
    }

    /**
     * Kind 0 adds to extraDuration; any other kind adds to duration. The argument must be a
     * TaximeterTotals.
     */
    @Override
    public final void accept(Object arg0) {
        int kind = this.kind;
        TaximeterTotals totals = (TaximeterTotals) arg0;
        switch (kind) {
            case 0:
                totals.extraDuration = totals.extraDuration + amount;
                return;
            default:
                totals.duration = totals.duration + amount;
                return;
        }
    }
}
