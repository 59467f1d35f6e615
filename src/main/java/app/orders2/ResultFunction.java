package app.orders2;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

/**
 * Kind 29: the M-Pesa step of TopUpPresenter after the option was handled; a result goes on as
 * TRUE (the top-up started), like ConstantFunction's kinds for the other methods, and a missing one
 * ends the chain.
 */
public final class ResultFunction implements Function<Object, Maybe<Object>> {
    public final int kind;

    public ResultFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Maybe<Object> apply(Object result) {
        if (kind != 29) {
            throw new IllegalStateException("ResultFunction kind " + kind + " is not known");
        }
        return result == null ? Maybe.empty() : Maybe.just(Boolean.TRUE);
    }
}
