package statement;

import java.util.TreeMap;

/** The balance history as shown: entries grouped by day key (newest first), and whether there are any. */
public final class TransactionsState {
    public final TreeMap groups;
    public final boolean hasTransactions;

    public TransactionsState(TreeMap groups, boolean hasTransactions) {
        this.groups = groups;
        this.hasTransactions = hasTransactions;
    }
}
