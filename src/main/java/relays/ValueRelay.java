package relays;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Hands values to its listener; while no listener is attached, the latest value is held in
 * pending until one is.
 */
public final class ValueRelay {
    public Consumer<Object> listener;
    public Object pending;
}
