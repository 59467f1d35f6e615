package app.ui.contract;

import app.ui.event.ScreenEventBase;

/**
 * Wraps any enum key; payload type is left to the receiver.
 */
public final class CompanyEvent extends ScreenEventBase {

    public CompanyEvent(Enum event, Object payload) {
        super(event, payload);
    }
}
