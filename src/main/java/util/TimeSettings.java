package util;

import android.text.format.DateUtils;

/** How day labels of the orders list show time: the date and the time of day. */
public final class TimeSettings {
    public static final int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME;

    private TimeSettings() {
    }
}
