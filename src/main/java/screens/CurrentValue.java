package screens;

/**
 * The value a screen uses now for something that may be replaced while the screen lives (the
 * formatter of the orders list's time-left texts, for example); readers call current() each time.
 */
public final class CurrentValue<T> {

    private volatile T value;

    public CurrentValue(T value) {
        this.value = value;
    }

    public T current() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
