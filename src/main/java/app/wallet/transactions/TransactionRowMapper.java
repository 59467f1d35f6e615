package app.wallet.transactions;

import app.numberformat.ActivityFormatter;
import app.numberformat.MoneyFormatter;

import java.util.function.Function;

/**
 * Maps a month's transactions to their rows. Kind 5 gives a transaction's row of the wallet history
 * (app.inappmessaging.ItemRow, whose item the list's clicks hand on): its icon by type, date, signed
 * amount and tone by direction.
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
                return new app.inappmessaging.ItemRow((app.orders.model.OrderKey) transaction, dates, amounts);
            default:
                throw new IllegalStateException("TransactionRowMapper kind " + kind + " is unknown");
        }
    }
}
