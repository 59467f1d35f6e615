package app.ui.contract;

import app.ui.event.ScreenEventBase;

/**
 * Accepts any enum as key; the payload type is not checked here.
 */
public final class ListEvent extends ScreenEventBase {

    public ListEvent(Enum events, Object obj) {
        super(events, obj);
    }
}
