package statement;

import app.wallet.event.TransactionsPage;
import java.util.TreeMap;

/** The balance history as shown (a TransactionsPage): entries grouped by key (newest first), and whether there are any. */
public final class TransactionsState extends TransactionsPage {
    public TransactionsState(TreeMap groups, boolean hasTransactions) {
        super(groups, hasTransactions);
    }
}
