/*
 * Caches a supplier's value using double-checked locking: the first get() runs the initializer
 * under the object's lock and publishes the result through the volatile field.
 */
package app.util;

import java.util.function.Supplier;

/** A dependency made on its first get() and kept (the app module's lazy providers). Thread-safe. */
public final class LazyValue<T> implements Supplier<T> {
    private Supplier<? extends T> initializer;
    private volatile T value;

    public LazyValue(Supplier<? extends T> initializer) {
        this.initializer = initializer;
    }

    @Override
    public T get() {
        // The field is read once into a local, so a set value costs one volatile read and no lock.
        T result = value;
        if (result == null) {
            synchronized (this) {
                result = value;
                if (result == null) {
                    result = initializer.get();
                    value = result;
                    // Releases the initializer once the value is stored.
                    initializer = null;
                }
            }
        }
        return result;
    }

    public boolean isInitialized() {
        return value != null;
    }
}
