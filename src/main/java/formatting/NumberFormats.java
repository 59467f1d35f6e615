package formatting;

import app.numberformat.FormatHolder;
import app.numberformat.FormatStyle;
import app.numberformat.TokenRecord;

import java.text.NumberFormat;
import java.util.Locale;

/** Builds the number formats of app.numberformat.NumberFormatter2. */
public abstract class NumberFormats {

    /**
     * A decimal or percent format with the symbols of the locale tag in symbols (the device's
     * locale when it is null), between minFractionDigits and maxFractionDigits fraction digits,
     * with grouping separators (1,234.5) only when grouping is set.
     */
    public static FormatHolder create(FormatStyle style, TokenRecord symbols, int minFractionDigits, int maxFractionDigits, boolean grouping) {
        Locale locale = symbols != null && symbols.value() != null ? Locale.forLanguageTag(symbols.value()) : Locale.getDefault();
        NumberFormat format = style == FormatStyle.PERCENT ? NumberFormat.getPercentInstance(locale) : NumberFormat.getNumberInstance(locale);
        format.setMinimumFractionDigits(minFractionDigits);
        format.setMaximumFractionDigits(maxFractionDigits);
        format.setGroupingUsed(grouping);
        return new FormatHolder(format);
    }
}
