package app.numberformat;

/**
 * DEFAULT is taken from DefaultNumberFormatter.CACHE and is built by ValueExtractor kind 0 only
 * when the default settings have no entry yet.
 */
public interface NumberFormatter {

    /** Shared formatter for the default settings. */
    public static final NumberFormatter DEFAULT = (NumberFormatter) DefaultNumberFormatter.CACHE.computeIfAbsent(NumberFormatSettings.DEFAULT, new ValueExtractor(0));

    String formatAmount(Double value);

    String formatDecimals(int value);

    String formatInteger(Integer value);

    String formatLong(long value);

    String formatNumber(double value, int minDecimals, int maxDecimals);

    String formatPlain(double value);

    String formatRounded(double value);
}
