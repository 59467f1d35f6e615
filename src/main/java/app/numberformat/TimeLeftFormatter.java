package app.numberformat;

import android.text.format.DateUtils;

/**
 * Formats the time left until a deadline as elapsed time ("4:05", "1:02:09"), with a minus sign
 * once the deadline has passed.
 */
public final class TimeLeftFormatter {

    public final String format(long millisLeft) {
        long seconds = millisLeft / 1000L;
        String text = DateUtils.formatElapsedTime(Math.abs(seconds));
        return seconds < 0L ? "-" + text : text;
    }
}
