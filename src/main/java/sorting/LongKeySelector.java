/*
 * Gives the long sort key for a fixed kind; kind 4 reads the timestamp field of an OrderKey.
 */
package sorting;

import app.orders.model.OrderKey;

import java.util.function.ToLongFunction;

/** Kind 4: a wallet transaction's time (app.numberformat.CaseMapper 14 sorts by it). */
public final class LongKeySelector implements ToLongFunction {
    public final int kind;

    public LongKeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public long applyAsLong(Object obj) {
        if (kind == 4) {
            // Any object that is not an OrderKey fails here with a ClassCastException.
            return ((OrderKey) obj).timestamp;
        }
        throw new IllegalStateException("No long key of kind " + kind);
    }
}
