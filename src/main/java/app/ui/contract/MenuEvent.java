package app.ui.contract;

import app.ui.event.ScreenEventBase;

/**
 * Wraps an enum key and payload exactly as given to the base.
 */
public final class MenuEvent extends ScreenEventBase {

    public MenuEvent(Enum event, Object payload) {
        super(event, payload);
    }
}
