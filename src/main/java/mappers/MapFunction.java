package mappers;

import java.util.function.Function;

import messages.DriverInfo;

/** Steps of the side menu's rating: kind 3 takes a driver's rating, kind 5 makes it a float. */
public final class MapFunction implements Function<Object, Object> {
    public final int kind;

    public MapFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 3:
                return ((DriverInfo) value).rating;
            case 5:
                return ((Number) value).floatValue();
            default:
                throw new IllegalStateException("No map function of kind " + kind);
        }
    }
}
