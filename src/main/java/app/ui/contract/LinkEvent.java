package app.ui.contract;

import app.ui.event.ScreenEventBase;

/**
 * Any enum is accepted as key; the payload is passed through untyped.
 */
public final class LinkEvent extends ScreenEventBase {

    public LinkEvent(Enum event, Object payload) {
        super(event, payload);
    }
}
