package app.util;

import java.text.DateFormat;

/** Date helpers of the wallet's lists. */
public final class DateUtils {

    /** The style month headers are written in. */
    public static final int MODE = DateFormat.LONG;

    private DateUtils() {
    }
}
