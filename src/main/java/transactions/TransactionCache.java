package transactions;

import java.util.HashMap;
import java.util.List;

import api.TimingEntry;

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
            archived.put(((TimingEntry) list.get(0)).generation, list);
        }
    }
}
