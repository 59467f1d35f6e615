package app.ui.contract;

import app.ui.event.ScreenEventBase;

/**
 * Wraps any enum key with an untyped payload; the base receives both unchanged.
 */
public final class TextEvent extends ScreenEventBase {

    public TextEvent(Enum event, Object payload) {
        super(event, payload);
    }
}
