package utils;

import java.util.Calendar;

/** Day keys of timestamps in the device's time zone. */
public final class DateUtils {
    private DateUtils() {
    }

    /** The start of the local day of the timestamp (ms), the key of that day's group. */
    public static Long toDayKey(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
