package app.util;

import java.util.function.Supplier;

/** Lazily made values kept in a field: the field's value once set, else a new one from the factory. */
public final class Lazies {
    private Lazies() {
    }

    /** Returns current when it is set; otherwise makes the value with factory (the caller stores it). */
    public static Object initialize(Object current, Supplier factory) {
        if (current != null) {
            return current;
        }
        return factory.get();
    }
}
