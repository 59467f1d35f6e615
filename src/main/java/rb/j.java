package rb;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/** Maps stream values; the kind picks the mapping. */
public final class j implements Function<Object, Object> {
    public final int kind;

    public j(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 4:
                // A geocoding reply lists its results best first: the first one is kept.
                return ((List<?>) value).get(0);
            default:
                throw new IllegalStateException("No mapping of kind " + kind);
        }
    }
}
