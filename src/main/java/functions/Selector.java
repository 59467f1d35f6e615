package functions;

import app.util.KeyedValue;
import io.reactivex.rxjava3.functions.Function;
import java.util.Optional;

/** Picks a part of a value, by kind: 8 gives a quote update's (a KeyedValue's) quote as an Optional. */
public final class Selector implements Function {

    public final int kind;

    public Selector(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object arg) {
        switch (kind) {
            case 8:
                return Optional.ofNullable(((KeyedValue) arg).value);
            default:
                throw new IllegalStateException("No selector of kind " + kind);
        }
    }
}
