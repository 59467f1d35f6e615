package flows;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

/**
 * Stream steps picked by kind:
 * <ul>
 * <li>6: an Optional as a Maybe: its value, or nothing when it is empty.</li>
 * </ul>
 */
public final class CaseFilter implements Function<Object, Object> {
    public final int kind;

    public CaseFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 6:
                return Maybe.fromOptional((Optional<?>) value);
            default:
                throw new IllegalStateException("CaseFilter kind " + kind + " is not known");
        }
    }
}
