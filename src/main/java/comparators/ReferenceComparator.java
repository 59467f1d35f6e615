package comparators;

import java.util.function.Function;

import orders.Offer;

/**
 * A sort key taken from a value (kind 7: an offer's receive time, so that of two equally live
 * offers the one received first is shown; RideSelectionListener sorts nulls last).
 */
public final class ReferenceComparator implements Function {
    public final int kind;

    public ReferenceComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 7:
                return ((Offer) value).getReceivedAt();
            default:
                throw new IllegalStateException("ReferenceComparator kind " + kind + " is unknown");
        }
    }
}
