package app.wallet.event;

import core.BaseEvent;

/** A command to the wallet's code screen (CodeEventKind). */
public final class CodeEvent extends BaseEvent {

    public CodeEvent(Enum kind, Object payload) {
        super(kind, payload);
    }
}
