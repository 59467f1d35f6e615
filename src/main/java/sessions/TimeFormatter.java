package sessions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats times of day in a zone with the device's 12/24-hour format. The pattern is built once and
 * cached; clearing cachedPattern (after a zone or format change) makes the next format rebuild it.
 */
public final class TimeFormatter {
    /** "HH:mm" for the 24-hour format, "h:mm a" for the 12-hour one. */
    public String timeFormat = "HH:mm";
    public SimpleDateFormat cachedPattern;
    private TimeZone zone = TimeZone.getDefault();

    public synchronized void configure(TimeZone zone) {
        this.zone = zone;
        cachedPattern = null;
    }

    public synchronized String format(long timeMillis) {
        SimpleDateFormat pattern = cachedPattern;
        if (pattern == null) {
            pattern = new SimpleDateFormat(timeFormat, Locale.getDefault());
            pattern.setTimeZone(zone);
            cachedPattern = pattern;
        }
        return pattern.format(new Date(timeMillis));
    }
}
