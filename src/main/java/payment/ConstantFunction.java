package payment;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

/**
 * A function whose result does not depend on its input: it only marks that a step finished.
 * Kinds 21 (contacts answered, ModePresenter) and 24 (card top-up screen closed, TopUpPresenter) map to
 * TRUE; kinds 0, 1 and 2 (Fawry, Pix and MTN option handled) flat-map to a Maybe of TRUE.
 */
public final class ConstantFunction implements Function<Object, Object> {
    public final int kind;

    public ConstantFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
            case 1:
            case 2:
                return Maybe.just(Boolean.TRUE);
            case 21:
            case 24:
                return Boolean.TRUE;
            default:
                throw new IllegalStateException("ConstantFunction kind " + kind + " is not known");
        }
    }
}
