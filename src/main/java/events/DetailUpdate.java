package events;

import core.BaseEvent;

/** A command of a detail page with its payload, as the screen applies it. */
public final class DetailUpdate extends BaseEvent {
    public DetailUpdate(events.DetailEvent type, Object payload) {
        super(type, payload);
    }
}
