package app.util;

import java.util.function.Supplier;

/** A cached value: the one already computed, or a freshly computed one when there is none yet. */
public final class Memo {
    private Memo() {
    }

    /** current when it isn't null, else what supplier computes (the caller stores it back). */
    public static Object getOrCompute(Object current, Supplier supplier) {
        return current != null ? current : supplier.get();
    }
}
