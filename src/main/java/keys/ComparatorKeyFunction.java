/*
 * Extracts a sort key from each value, picked by the kind fixed at construction; only kind 7 is
 * handled.
 */
package keys;

import app.orders.model.OrderKey;
import java.util.function.Function;

/** Sort keys for comparators, by kind: 7 is an OrderKey's time. */
public final class ComparatorKeyFunction implements Function {

    public final int kind;

    public ComparatorKeyFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object arg) {
        switch (kind) {
            case 7:
                return ((OrderKey) arg).timestamp;
            default:
                // Any other kind fails on the first apply, not at construction.
                throw new IllegalStateException("No sort key of kind " + kind);
        }
    }
}
