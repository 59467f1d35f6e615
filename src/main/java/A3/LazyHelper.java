package A3;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Lazy fields of screens: views and widgets looked up on first read, on the UI thread only.
 */
public final class LazyHelper {
    private LazyHelper() {
    }

    /**
     * A value made by {@code initializer} on first read and kept. It takes no lock, so it must be
     * read from the UI thread only, after the activity set its layout.
     */
    public static <T> Lazy<T> createLazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }
}
