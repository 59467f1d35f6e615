package Md;

import java.util.function.Supplier;

/** A provider of the dependency graph: builds its value on the first get() and hands the same one after. */
public final class o_2<T> {
    private final Supplier<T> factory;
    private volatile T instance;

    public o_2(Supplier<T> factory) {
        this.factory = factory;
    }

    public T get() {
        T value = instance;
        if (value == null) {
            synchronized (this) {
                value = instance;
                if (value == null) {
                    value = factory.get();
                    instance = value;
                }
            }
        }
        return value;
    }
}
