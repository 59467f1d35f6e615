package app.ui.contract;

import app.ui.event.ScreenEventBase;

/**
 * Key and payload are forwarded to the base without checks.
 */
public final class ButtonEvent extends ScreenEventBase {

    public ButtonEvent(Enum event, Object payload) {
        super(event, payload);
    }
}
