/*
 * Maps an orders.Offer to Boolean TRUE while it is not yet expired at the cutoff time fixed at
 * construction, and to FALSE once it is.
 */
package app.dispatch3;

import java.util.function.Function;

import orders.Offer;

public final class DistanceCutoffPredicate implements Function {
    public final long cutoffMillis;

    public DistanceCutoffPredicate(long cutoffMillis) {
        this.cutoffMillis = cutoffMillis;
    }

    @Override
    public final Object apply(Object obj) {
        return !((Offer) obj).isExpiredAt(cutoffMillis);
    }
}
