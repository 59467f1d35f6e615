package app.wallet.event;

import core.BaseEvent;

/** A command to the wallet's instruction screen (InstructionEventKind). */
public final class InstructionEvent extends BaseEvent {

    public InstructionEvent(Enum kind, Object payload) {
        super(kind, payload);
    }
}
