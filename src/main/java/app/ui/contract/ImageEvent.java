package app.ui.contract;

import app.ui.event.ScreenEventBase;

/**
 * Wraps any enum key and payload; no checking happens at construction.
 */
public final class ImageEvent extends ScreenEventBase {

    public ImageEvent(Enum event, Object payload) {
        super(event, payload);
    }
}
