package transactions;

import java.util.List;

import app.dispatch3.DriverSessionPresenter;

/**
 * The session's transactions: the current generation in transactions (null when none); a
 * generation the current one replaces goes to local storage (the session's transactionStore,
 * app.data.DataHolder.saveTransactions), where the history page reads it back.
 */
public final class TransactionCache {
    public final Object owner;
    public Object transactions;

    public TransactionCache(Object owner) {
        this.owner = owner;
    }

    /** Saves a generation that the current one replaces; an empty list is not kept. */
    public final void archive(List list) {
        if (list != null && !list.isEmpty()) {
            ((DriverSessionPresenter) owner).transactionStore.saveTransactions(list);
        }
    }
}
