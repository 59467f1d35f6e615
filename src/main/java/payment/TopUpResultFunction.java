package payment;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Turns a top-up step's result into what the flow goes on with, by kind. 23: a registration step
 * goes on only when confirmed. 25, 26, 27 (Fawry, Flocash, Pix): the order the screen gave, or nothing
 * when it gave none. 28 (3-D Secure): whether to wait for the payment.
 */
public final class TopUpResultFunction implements Function<Object, Object>, Predicate<Object> {
    public final int kind;

    public TopUpResultFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        switch (kind) {
            case 25:
            case 26:
            case 27:
                return result == null ? Maybe.empty() : Maybe.just(result);
            case 28:
                return result != null && !Boolean.FALSE.equals(result);
            default:
                throw new IllegalStateException("Unknown top-up result function kind " + kind);
        }
    }

    @Override
    public boolean test(Object result) {
        return Boolean.TRUE.equals(result);
    }
}
