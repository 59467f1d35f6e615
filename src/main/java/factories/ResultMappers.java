package factories;

import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

/**
 * Maps the results of a page's child screens to what the page acts on. Kind 29, the trip page:
 * its child screens answer with a view action or a confirmation, which pass on; an Optional
 * result is unwrapped, and an empty one (a screen closed without answer) maps to null.
 */
public final class ResultMappers implements Function<Object, Object> {
    public final int kind;

    public ResultMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        if (kind != 29) {
            throw new IllegalStateException("ResultMappers kind " + kind);
        }
        if (result instanceof Optional) {
            return ((Optional<?>) result).orElse(null);
        }
        return result;
    }
}
