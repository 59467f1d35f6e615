package transactions;

import java.util.HashMap;
import java.util.List;

import model.Transaction;

/**
 * The session's transactions: the current generation in transactions (null when none), older
 * generations archived by generation number.
 */
public final class TransactionCache {
    public final Object owner;
    public Object transactions;
    public final HashMap<Long, List> archived = new HashMap<>();

    public TransactionCache(Object owner) {
        this.owner = owner;
    }

    /** Keeps a generation that the current one replaces; an empty list is not kept. */
    public final void archive(List list) {
        if (list != null && !list.isEmpty()) {
            archived.put(((Transaction) list.get(0)).generation, list);
        }
    }
}
