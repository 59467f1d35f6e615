package app.events;

import core.BaseEvent;

/**
 * An app update notice; the action is an UpdateState, the payload the update.
 */
public final class UpdateEvent extends BaseEvent {
    public UpdateEvent(Enum action, Object data) {
        super(action, data);
    }
}
