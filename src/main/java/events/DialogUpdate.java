package events;

import core.BaseEvent;

/** A command of the top-up screen (screenevents.ScreenEvent) with its payload, as the screen applies it. */
public final class DialogUpdate extends BaseEvent {
    public DialogUpdate(screenevents.ScreenEvent type, Object payload) {
        super(type, payload);
    }
}
