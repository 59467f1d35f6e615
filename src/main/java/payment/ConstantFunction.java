package payment;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

/**
 * A function that marks that a step finished. Kind 21 (contacts answered, ModePresenter) gives the
 * page's first contact, the contact manager's number, as an Optional; kinds 0, 1 and 2 (Fawry, Pix and MTN option handled) flat-map to a Maybe of TRUE; kind 24
 * (card top-up screen closed, TopUpPresenter) gives that screen's result as an Optional.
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
                return ((java.util.List<?>) value).stream().findFirst();
            case 24:
                return java.util.Optional.ofNullable(value);
            default:
                throw new IllegalStateException("ConstantFunction kind " + kind + " is not known");
        }
    }
}
