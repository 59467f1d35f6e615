package payment;

import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

import list.ListState;

/**
 * Mapping steps of the offer's route estimation. Kind 7 wraps the estimation source's state in an
 * Optional (kept as is when it already is one); kind 6 turns a ListState into its route results.
 */
public final class OptionalMapper implements Function {
    public final int kind;

    public OptionalMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 6:
                return ((ListState) value).results();
            case 7:
                return value instanceof Optional ? value : Optional.ofNullable(value);
            default:
                throw new IllegalStateException("OptionalMapper has no kind " + kind);
        }
    }
}
