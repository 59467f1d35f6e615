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
        Lazy<T> lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
        // Made as a Dg.l_2 (a kotlin.Lazy), the type the view-field getters read these fields as.
        return new Dg.l_2<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
