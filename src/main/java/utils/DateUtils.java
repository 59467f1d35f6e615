package utils;

import java.util.Calendar;

/** Day and month keys of timestamps in the device's time zone. */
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

    /** The month of the timestamp (ms) as year * 12 + zero-based month, the key of that month's group (the credit history's headers read it so). */
    public static Long toMonthKey(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return calendar.get(Calendar.YEAR) * 12L + calendar.get(Calendar.MONTH);
    }
}
