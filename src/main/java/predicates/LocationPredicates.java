package predicates;

import app.model.Location;

import io.reactivex.rxjava3.functions.Function;

/**
 * Functions over the driver's location; kind 15: a copy of the fix, so a request keeps the
 * position it was made at.
 */
public final class LocationPredicates<R> implements Function<Object, R> {
    public final int kind;

    public LocationPredicates(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public R apply(Object value) {
        if (kind == 15) {
            return (R) ((Location) value).copy();
        }
        throw new IllegalStateException("LocationPredicates kind " + kind);
    }
}
