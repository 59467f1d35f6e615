package common;

import java.util.function.Supplier;

/**
 * A value worked out by its supplier on the first get and kept for every later get.
 */
public final class Memoized {
    private Supplier supplier;
    private Object value;

    public Memoized(Supplier supplier) {
        this.supplier = supplier;
    }

    public synchronized Object get() {
        Supplier pending = this.supplier;
        if (pending != null) {
            this.value = pending.get();
            // Dropped once the value is in, so what it holds can be freed.
            this.supplier = null;
        }
        return this.value;
    }
}
