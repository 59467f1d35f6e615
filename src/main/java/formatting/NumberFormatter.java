package formatting;

import java.text.NumberFormat;
import java.util.Locale;

/** Formats whole numbers the same way on every device, for values written to logs and reports. */
public final class NumberFormatter {
    /** Digits in the root locale with no grouping separators: 90061 stays "90061". */
    public static final NumberFormatter standard = new NumberFormatter(Locale.ROOT);

    public final NumberFormat format;

    public NumberFormatter(Locale locale) {
        this.format = NumberFormat.getIntegerInstance(locale);
        this.format.setGroupingUsed(false);
    }

    /** NumberFormat is not thread safe, so calls from several threads take turns. */
    public final synchronized String format(long value) {
        return this.format.format(value);
    }
}
