package history;

import app.orders.model.TransactionType;

import model.Money;

import java.util.Objects;

/** The wallet's transactions to show: of one wallet, of one type (null: every type). */
public final class TransactionFilter {
    public final Money walletId;
    public final TransactionType type;

    public TransactionFilter(Money walletId, TransactionType type) {
        this.walletId = walletId;
        this.type = type;
    }

    /** Whether a transaction of the type passes. */
    public boolean accepts(TransactionType transactionType) {
        return type == null || type == transactionType;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TransactionFilter)) {
            return false;
        }
        TransactionFilter filter = (TransactionFilter) other;
        return Objects.equals(walletId, filter.walletId) && type == filter.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(walletId, type);
    }
}
