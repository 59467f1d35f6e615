package app.events;

import core.BaseEvent;

/**
 * A command a presenter emits to its view, with its payload.
 */
public final class IntentEvent extends BaseEvent {
    public IntentEvent(Enum action, Object data) {
        super(action, data);
    }
}
