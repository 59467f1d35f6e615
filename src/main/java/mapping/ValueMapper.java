package mapping;

import io.reactivex.rxjava3.core.Observable;

import java.util.function.Function;

/**
 * Maps a present value by kind: 14 gives an Observable of just the value (app.dispatch5.DispatchAdapter
 * kind 2 turns an Optional into an Observable of its value, or an empty one).
 */
public final class ValueMapper implements Function {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind != 14) {
            throw new IllegalStateException("No value mapping of kind " + kind);
        }
        return Observable.just(value);
    }
}
