package app.lazy;

import kotlin.jvm.functions.Function0;

/**
 * A lazy view field of a screen that both sides can read: Kotlin code through kotlin.Lazy (a `by`
 * delegate, `.value`), the field getters of the presentation layer through app.lazy.Lazy or this
 * type. {@link #of} makes one; like A3.LazyHelper's it takes no lock, so read it on the UI thread
 * only, after the activity has set its layout.
 */
public interface LazyValue<T> extends kotlin.Lazy<T>, Lazy {
    @Override
    T getValue();

    static <T> LazyValue<T> of(Function0<? extends T> initializer) {
        return new OnFirstRead<>(initializer);
    }

    /** Made by the initializer on the first read and kept; the initializer is dropped then. */
    final class OnFirstRead<T> implements LazyValue<T> {
        private Function0<? extends T> initializer;
        private Object value = UninitializedValue.UNINITIALIZED;

        OnFirstRead(Function0<? extends T> initializer) {
            this.initializer = initializer;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T getValue() {
            if (value == UninitializedValue.UNINITIALIZED) {
                value = initializer.invoke();
                initializer = null;
            }
            return (T) value;
        }

        @Override
        public boolean isInitialized() {
            return value != UninitializedValue.UNINITIALIZED;
        }

        @Override
        public String toString() {
            return isInitialized() ? String.valueOf(value) : "Lazy value not initialized yet.";
        }
    }
}
