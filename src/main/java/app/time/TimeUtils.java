package app.time;

import java.text.DateFormat;
import java.util.Date;

/** The device clock and how the time-sync screen writes a time. */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** The device's wall-clock time in ms since the epoch. */
    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /** The time of day of the instant, in the device's zone and locale (short style, e.g. 14:05). */
    public static String formatTime(long millis) {
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(millis));
    }
}
