package transform;

import app.util.KeyedValue;
import io.reactivex.rxjava3.functions.Predicate;
import java.util.Objects;
import model.Money;

/** Tests values against a key, by kind: 2 keeps a quote update (a KeyedValue) whose key is the key. */
public final class MoneyMatcher implements Predicate {

    public final Money key;
    public final int kind;

    public MoneyMatcher(Money key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public boolean test(Object arg) {
        switch (kind) {
            case 2:
                return Objects.equals(((KeyedValue) arg).key, key);
            default:
                throw new IllegalStateException("No matcher of kind " + kind);
        }
    }
}
