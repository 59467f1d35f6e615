package transactions;

import core.BaseEvent;

/** An event of the balance history screen: a TransactionAction and its payload (the entry for OPEN_ENTRY). */
public final class TransactionEvent extends BaseEvent {
    public TransactionEvent(TransactionAction action, Object payload) {
        super(action, payload);
    }
}
