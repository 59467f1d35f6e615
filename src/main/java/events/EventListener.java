package events;

import core.BaseEvent;

/**
 * Hears events: a screen event delivered to a presenter (deliver) or a raw event from a source
 * (onEvent). Each implementer handles the form its source sends; the other is refused.
 */
public interface EventListener {
    default void deliver(BaseEvent event) {
        throw new UnsupportedOperationException(getClass().getName() + " takes no screen events");
    }

    default void onEvent(Object event) {
        throw new UnsupportedOperationException(getClass().getName() + " takes no raw events");
    }
}
