package events;

import core.BaseEvent;

/**
 * Any enum action is accepted; the constructor only forwards its arguments.
 */
public final class PreordersEvent extends BaseEvent {
    public PreordersEvent(Enum action, Object data) {
        super(action, data);
    }
}
