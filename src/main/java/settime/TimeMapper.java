package settime;

import app.screen.ScreenFeature;

import java.util.function.Function;

/** The set time screen's input changes as the TIME_CHANGED payload: kind 0, the minutes (null for none). */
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
                // A minutes field gives its text: empty is no time, otherwise the number typed.
                if (minutes instanceof String) {
                    return ((String) minutes).isEmpty() ? null : Integer.valueOf((String) minutes);
                }
                return (Integer) minutes;
            default:
                throw new IllegalStateException("TimeMapper has no kind " + kind);
        }
    }
}
