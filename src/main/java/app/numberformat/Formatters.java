package app.numberformat;

import java.text.DateFormat;
import java.text.Format;
import java.util.Locale;

/**
 * The formats of the order list, each formatting epoch milliseconds: the day of a header (weekday,
 * day and month), the time of day, and the short date of an order's deadline.
 */
public final class Formatters {
    public final Format dateFormat;
    public final Format timeFormat;
    public final Format shortDateFormat;

    public Formatters(Locale locale) {
        this.dateFormat = DateFormat.getDateInstance(DateFormat.FULL, locale);
        this.timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, locale);
        this.shortDateFormat = DateFormat.getDateInstance(DateFormat.SHORT, locale);
        this.priceFormat = java.text.NumberFormat.getNumberInstance(locale);
    }

    /** The format of a fare (a number of the locale, as the order gives it). */
    public final Format priceFormat;
}
