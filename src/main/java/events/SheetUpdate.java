package events;

import core.BaseEvent;

/** A command of a bottom sheet with its payload, as the screen applies it. */
public final class SheetUpdate extends BaseEvent {
    public SheetUpdate(events.SheetEvent type, Object payload) {
        super(type, payload);
    }
}
