package lazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * A view of a screen's host that is looked up on first use and kept (the host's lazy fields that
 * app.numberformat.ValueExtractor reads). It is a Kotlin Lazy, so Kotlin code can delegate to it.
 */
public interface LazyValue<T> extends Lazy<T> {

    /** A LazyValue that runs initializer on the first getValue() and keeps its result. */
    static <T> LazyValue<T> of(Function0<? extends T> initializer) {
        Lazy<? extends T> lazy = LazyKt.lazy(initializer);
        return new LazyValue<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }

            @Override
            public String toString() {
                return lazy.toString();
            }
        };
    }
}
