/*
 * Formats one stored long each time get is called, chosen by kind: as a date through the screen's
 * date format, or as a day count whose number is formatted and passed along with the int value to
 * choose the text.
 */
package subscription;

import app.screen.ScreenFeature;

import java.util.function.Supplier;

/** A time value of a subscription row: kind 0 a date (epoch ms), kind 1 a number of days. */
public final class DurationRowValues implements Supplier<String> {
    public final ScreenFeature feature;
    public final long value;
    public final int kind;

    public DurationRowValues(ScreenFeature feature, long value, int kind) {
        this.feature = feature;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public String get() {
        switch (kind) {
            case 0:
                return feature.resources.dateFormats().dateFormat.format(Long.valueOf(value));
            case 1:
                return feature.screenTexts().daysCount((int) value, feature.resources.numbers().formatLong(value));
            default:
                // A kind other than 0 or 1 fails only when the value is read, not when the object
                // is built.
                throw new IllegalStateException("DurationRowValues has no kind " + kind);
        }
    }
}
