package events;

import core.BaseEvent;

/** A command of a list page with its payload, as the screen applies it. */
public final class ListUpdate extends BaseEvent {
    public ListUpdate(events.ListEvent type, Object payload) {
        super(type, payload);
    }
}
