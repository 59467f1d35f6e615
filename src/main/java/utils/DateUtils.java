package utils;

import java.util.Calendar;

/** Day and month keys of timestamps in the device's time zone. */
public final class DateUtils {
    private DateUtils() {
    }

    /** The local day of the timestamp (ms) as days since the epoch, the key of that day's group (the trip list's headers read it so). */
    public static Long toDayKey(long timestamp) {
        return Math.floorDiv(timestamp + java.util.TimeZone.getDefault().getOffset(timestamp), 86400000L);
    }

    /** The month of the timestamp (ms) as year * 12 + zero-based month, the key of that month's group (the credit history's headers read it so). */
    public static Long toMonthKey(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return calendar.get(Calendar.YEAR) * 12L + calendar.get(Calendar.MONTH);
    }
}
