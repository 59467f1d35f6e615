package app.ui.callbacks;

import java.util.function.Consumer;
import listeners.EventCallback;

/**
 * A callback waiting for a presenter's value (RoutedConsumer kind 0 removes it from the pending set
 * and hands it the last value); deliver passes the value to the consumer.
 */
public final class PendingCallback implements EventCallback {
    public final Consumer<Object> consumer;

    public PendingCallback(Consumer<Object> consumer) {
        this.consumer = consumer;
    }

    @Override
    public void deliver(Object value) {
        consumer.accept(value);
    }
}
