package binding;

import java.util.function.Consumer;

/** A value a binding shows, passed on to the widget through d(value); the last value is kept. */
public final class ValueSink<T> {
    private final Consumer<T> target;
    public T value;

    public ValueSink(Consumer<T> target) {
        this.target = target;
    }

    public void d(T value) {
        this.value = value;
        target.accept(value);
    }
}
