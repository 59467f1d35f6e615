package app.wallet.event;

import core.BaseEvent;

/** A command to the top-up status screen (TopUpStatusEventKind). */
public final class TopUpStatusEvent extends BaseEvent {

    public TopUpStatusEvent(Enum kind, Object payload) {
        super(kind, payload);
    }
}
