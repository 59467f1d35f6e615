package action;

import java.util.Optional;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

/** Maps a lookup result; the kind says how. Kind 7: an Optional to a Maybe of its value (empty when absent). */
public final class ResultFunction implements Function<Object, MaybeSource<Object>> {
    public final int kind;

    public ResultFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public MaybeSource<Object> apply(Object value) {
        switch (kind) {
            case 7:
                Optional<?> optional = (Optional<?>) value;
                return optional.isPresent() ? Maybe.just(optional.get()) : Maybe.empty();
            default:
                throw new IllegalStateException("ResultFunction kind " + kind + " maps nothing");
        }
    }
}
