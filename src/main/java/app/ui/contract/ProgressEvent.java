package app.ui.contract;

import app.ui.event.ScreenEventBase;

/**
 * Any enum key is accepted; payload is passed through untyped.
 */
public final class ProgressEvent extends ScreenEventBase {

    public ProgressEvent(Enum event, Object payload) {
        super(event, payload);
    }
}
