package settime;

import app.screen.ScreenFeature;

import java.util.function.Function;

/** The set time screen's picker changes as the TIME_CHANGED payload: kind 0, the minutes of the day (null for none). */
public final class TimeMapper implements Function<Object, Object> {
    public final ScreenFeature feature;
    public final int kind;

    public TimeMapper(ScreenFeature feature, int kind) {
        this.feature = feature;
        this.kind = kind;
    }

    @Override
    public Object apply(Object minutes) {
        switch (kind) {
            case 0:
                return (Integer) minutes;
            default:
                throw new IllegalStateException("TimeMapper has no kind " + kind);
        }
    }
}
