package functions;

import app.model.Location;

import io.reactivex.rxjava3.functions.Predicate;

/** Checks on the driver's location; kind 22: the fix is a position on the earth (in range). */
public final class LocationMappers implements Predicate<Object> {
    public final int kind;

    public LocationMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        if (kind == 22) {
            Location location = (Location) value;
            return Math.abs(location.latitude) <= 90.0 && Math.abs(location.longitude) <= 180.0;
        }
        throw new IllegalStateException("LocationMappers kind " + kind);
    }
}
