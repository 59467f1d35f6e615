package app.wallet.event;

import core.BaseEvent;

/** A command to the top-up methods screen (TopUpMethodsEventKind). */
public final class TopUpMethodsEvent extends BaseEvent {

    public TopUpMethodsEvent(Enum kind, Object payload) {
        super(kind, payload);
    }
}
