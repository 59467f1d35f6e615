package app.bytes;

import java.util.function.Supplier;

/** Helpers for values that are computed only when missing. */
public final class ByteUtils {

    private ByteUtils() {
    }

    /** The value when it is not null, otherwise what compute gives (null included). */
    public static Object orCompute(Object value, Supplier compute) {
        return value != null ? value : compute.get();
    }
}
