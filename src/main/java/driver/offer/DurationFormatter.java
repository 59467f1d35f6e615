package driver.offer;

import geo.MeasureUnits;

/**
 * Formats a duration given in milliseconds (as the offer's pickup ETA is) for the offer screens:
 * "45 s", "5 min", "1 h 5 min" (short form) or with the words spelt out. Minutes are rounded up, so
 * 61 s is "2 min". The units the
 * driver measures in do not change a duration; they are kept for the distance formatting that
 * shares this formatter.
 */
public final class DurationFormatter {
    public final MeasureUnits units;

    public DurationFormatter(MeasureUnits units) {
        this.units = units;
    }

    public DurationFormatter withUnits(MeasureUnits units) {
        return units == this.units ? this : new DurationFormatter(units);
    }

    public String format(long millis, boolean shortForm) {
        long seconds = (millis + 999L) / 1000L;
        if (seconds < 60L) {
            return seconds + (shortForm ? " s" : (seconds == 1L ? " second" : " seconds"));
        }
        long minutes = (seconds + 59L) / 60L;
        long hours = minutes / 60L;
        long rest = minutes % 60L;
        String min = shortForm ? " min" : (rest == 1L ? " minute" : " minutes");
        if (hours == 0L) {
            return minutes + min;
        }
        String h = shortForm ? " h" : (hours == 1L ? " hour" : " hours");
        return rest == 0L ? hours + h : hours + h + " " + rest + min;
    }
}
