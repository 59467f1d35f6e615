package app.ui.contract;

import app.ui.event.ScreenEventBase;

/**
 * Any enum key is accepted; payload is passed through untyped.
 */
public final class ProfileListEvent extends ScreenEventBase {

    public ProfileListEvent(Enum event, Object payload) {
        super(event, payload);
    }
}
