package app.wallet.event;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A page of the wallet's transactions: by month (key year * 12 + month, 0-based month, in the
 * order they are shown), and whether there are any transactions at all.
 */
public class TransactionsPage {

    public final Map byMonth;
    public final boolean hasItems;

    public TransactionsPage(Map byMonth, boolean hasItems) {
        this.byMonth = Collections.unmodifiableMap(new LinkedHashMap(byMonth));
        this.hasItems = hasItems;
    }
}
