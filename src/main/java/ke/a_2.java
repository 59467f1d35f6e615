package ke;

import java.util.function.Function;

import io.reactivex.rxjava3.core.Maybe;

/** Value mappers chosen by kind: 7 turns a present value into a Maybe of it. */
public final class a_2 implements Function<Object, Maybe<Object>> {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Maybe<Object> apply(Object value) {
        switch (kind) {
            case 7:
                return Maybe.just(value);
            default:
                throw new IllegalStateException("No mapper of kind " + kind);
        }
    }
}
