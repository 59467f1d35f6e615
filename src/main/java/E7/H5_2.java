package E7;

import java.util.List;

import api.TimingEntry;
import api.TransactionsPage;

/** The transactions of one generation, saved together: the page the history reads back (items, generation). */
public class H5_2 extends TransactionsPage {
    public List<?> getTransactions() {
        return items;
    }

    public void setTransactions(List<?> transactions) {
        items = transactions;
        generation = transactions == null || transactions.isEmpty() ? null : ((TimingEntry) transactions.get(0)).generation;
    }

    @Override
    public String toString() {
        return "Transactions(" + (items == null ? 0 : items.size()) + ")";
    }
}
