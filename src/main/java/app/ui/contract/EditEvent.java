package app.ui.contract;

import app.ui.event.ScreenEventBase;

/**
 * Wraps an enum key and payload exactly as given to the base.
 */
public final class EditEvent extends ScreenEventBase {

    public EditEvent(Enum event, Object payload) {
        super(event, payload);
    }
}
