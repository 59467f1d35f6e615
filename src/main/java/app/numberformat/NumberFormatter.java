package app.numberformat;

/**
 * DEFAULT is taken from DefaultNumberFormatter.CACHE and is built by ValueExtractor kind 0 only
 * when the default settings have no entry yet.
 */
public interface NumberFormatter {

    /** Shared formatter for the default settings. */
    public static final NumberFormatter DEFAULT = (NumberFormatter) DefaultNumberFormatter.CACHE.computeIfAbsent(NumberFormatSettings.DEFAULT, new ValueExtractor(0));

    String formatAmount(Double value);

    /** A whole number. */
    default String format(int value) {
        return formatInteger(value);
    }

    /** A change, always signed: +3, -2, 0. */
    default String formatChange(Integer change) {
        int value = change;
        return value > 0 ? "+" + formatInteger(value) : formatInteger(value);
    }

    /** A fraction with up to two decimals: 0.15. */
    default String formatDecimal(double value) {
        return formatNumber(value, 0, 2);
    }

    String formatDecimals(int value);

    String formatInteger(Integer value);

    String formatLong(long value);

    String formatNumber(double value, int minDecimals, int maxDecimals);

    String formatPlain(double value);

    String formatRounded(double value);
}
