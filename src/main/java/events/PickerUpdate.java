package events;

import core.BaseEvent;

/** A command of a picker with its payload, as the screen applies it. */
public final class PickerUpdate extends BaseEvent {
    public PickerUpdate(events.PickerEvent type, Object payload) {
        super(type, payload);
    }
}
