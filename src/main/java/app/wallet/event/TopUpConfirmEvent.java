package app.wallet.event;

import core.BaseEvent;

/** A command to the top-up confirmation screen (TopUpConfirmEventKind). */
public final class TopUpConfirmEvent extends BaseEvent {

    public TopUpConfirmEvent(Enum kind, Object payload) {
        super(kind, payload);
    }
}
