package ordering;

import app.orders.model.OrderKey;

import java.util.function.Function;

/** Kind 19: a wallet transaction's id text, the tie-break when two have the same time. */
public final class KeySelector implements Function {
    public final int kind;

    public KeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        if (kind == 19) {
            return String.valueOf(((OrderKey) obj).key);
        }
        throw new IllegalStateException("No key of kind " + kind);
    }
}
