/*
 * Passes each reactive item on to the target; only kind 26 is handled, casting the target to a
 * java.util.function.Consumer and handing the item over unchanged.
 */
package consumers;

import io.reactivex.rxjava3.functions.Consumer;

/** A reactive consumer that hands each item on: kind 26 to a java.util.function.Consumer. */
public final class ConsumerAdapter implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public ConsumerAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object item) {
        switch (kind) {
            case 26:
                ((java.util.function.Consumer<Object>) target).accept(item);
                return;
            default:
                // The kind is checked per item, so a bad kind fails on the first accept.
                throw new IllegalStateException("ConsumerAdapter has no kind " + kind);
        }
    }
}
