package adapters;

import items.ItemEvent;
import java.util.function.Consumer;

/**
 * Hands a list's item events (app.ui.callbacks.RoutedConsumer kind 3) on to the listener set on it;
 * with no listener the events are dropped.
 */
public class ItemEventAdapter {
    public Consumer<ItemEvent> listener;

    public void setListener(Consumer<ItemEvent> listener) {
        this.listener = listener;
    }
}
