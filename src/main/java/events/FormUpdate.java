package events;

import core.BaseEvent;

/** A command of a phone form with its payload. */
public final class FormUpdate extends BaseEvent {
    public FormUpdate(events.FormEvent type, Object payload) {
        super(type, payload);
    }
}
