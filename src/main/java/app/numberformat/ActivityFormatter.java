package app.numberformat;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The month headers of the activity (transactions) list: the month alone for months of the
 * current year, the month with its year for the others; its rows' dates as DateFormats gives them.
 */
public final class ActivityFormatter extends DateFormats {
    public final DateFormat sameYearFormat;
    public final DateFormat otherYearFormat;

    public ActivityFormatter(Locale locale) {
        super(locale);
        this.sameYearFormat = new SimpleDateFormat("LLLL", locale);
        this.otherYearFormat = new SimpleDateFormat("LLLL yyyy", locale);
    }
}
