package app.wallet.transactions;

import app.numberformat.ActivityFormatter;
import app.numberformat.MoneyFormatter;

import java.util.function.Function;

/**
 * Maps a month's transactions to their rows. Kind 5 gives a transaction's row: the transaction with
 * its text (an amount in the money format, any other transaction as the model writes it).
 */
public final class TransactionRowMapper implements Function {

    public final int kind;
    public final ActivityFormatter dates;
    public final MoneyFormatter amounts;

    public TransactionRowMapper(int kind, ActivityFormatter dates, MoneyFormatter amounts) {
        this.kind = kind;
        this.dates = dates;
        this.amounts = amounts;
    }

    @Override
    public Object apply(Object transaction) {
        switch (kind) {
            case 5:
                String text = transaction instanceof model.Amount ? amounts.format((model.Amount) transaction) : String.valueOf(transaction);
                return new TransactionRow(transaction, text);
            default:
                throw new IllegalStateException("TransactionRowMapper kind " + kind + " is unknown");
        }
    }

    /** A row of the transactions list: the transaction and the text shown for it. */
    public static final class TransactionRow {
        public final Object transaction;
        public final String text;

        public TransactionRow(Object transaction, String text) {
            this.transaction = transaction;
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
