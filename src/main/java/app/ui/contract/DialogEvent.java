package app.ui.contract;

import app.ui.event.ScreenEventBase;

/**
 * Any enum key is accepted; payload is passed through unchecked.
 */
public final class DialogEvent extends ScreenEventBase {

    public DialogEvent(Enum event, Object payload) {
        super(event, payload);
    }
}
