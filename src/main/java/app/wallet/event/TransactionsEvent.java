package app.wallet.event;

import core.BaseEvent;

/** A command to the wallet's transactions screen (TransactionsEventKind). */
public final class TransactionsEvent extends BaseEvent {

    public TransactionsEvent(Enum kind, Object payload) {
        super(kind, payload);
    }
}
