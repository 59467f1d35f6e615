package app.events;

import core.BaseEvent;

/**
 * A completed step of the registration form; the action is an InputStep.
 */
public final class DohRequest extends BaseEvent {
    public DohRequest(Enum action, Object data) {
        super(action, data);
    }
}
