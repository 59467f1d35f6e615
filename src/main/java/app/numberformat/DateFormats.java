package app.numberformat;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The date and time formats of one locale, each formatting epoch milliseconds (a Long): a date, a
 * time of day, a date with its time, and a day with its month written out.
 */
public class DateFormats {
    public final DateFormat dateFormat;
    public final DateFormat timeFormat;
    public final DateFormat dateTimeFormat;
    public final DateFormat dayFormat;

    public DateFormats(Locale locale) {
        this.dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
        this.timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, locale);
        this.dateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale);
        this.dayFormat = new SimpleDateFormat("d MMMM yyyy", locale);
    }
}
