package transactions;

import core.BaseEvent;

/** An event of the balance history screen: an app.ui2.TransactionsAction and its payload (the entry for SHOW_TRANSACTION_DETAILS). */
public final class TransactionEvent extends BaseEvent {
    public TransactionEvent(app.ui2.TransactionsAction action, Object payload) {
        super(action, payload);
    }
}
