package app.filters;

import app.ui2.TransactionsAction;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * The transactions screen's stream steps, by kind: 28 passes the filter rows tapped (a row, not
 * null), 29 turns a "load more" signal into the LOAD_MORE event.
 */
public final class Predicate2 implements Predicate, Function {

    public final int kind;

    public Predicate2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 28:
                return value != null;
            default:
                throw new IllegalStateException("Predicate2 kind " + kind + " is no filter");
        }
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 29:
                return new transactions.TransactionEvent(TransactionsAction.LOAD_MORE, null);
            default:
                throw new IllegalStateException("Predicate2 kind " + kind + " is no mapping");
        }
    }
}
