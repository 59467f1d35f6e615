package events;

import core.BaseEvent;

/** A command of a dialog with its payload, as the screen applies it. */
public final class DialogUpdate extends BaseEvent {
    public DialogUpdate(events.DialogEvent type, Object payload) {
        super(type, payload);
    }
}
