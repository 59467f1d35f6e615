package app.numberformat;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The number formatter of one NumberFormatSettings; CACHE keeps one per settings, so each is
 * built once. The formats themselves are those of NumberFormatter2 for the settings' symbols.
 */
public final class DefaultNumberFormatter implements NumberFormatter {
    public static final ConcurrentHashMap CACHE = new ConcurrentHashMap();

    public final NumberFormatter2 formatter;

    public DefaultNumberFormatter(NumberFormatSettings settings) {
        this.formatter = new NumberFormatter2(settings.symbols);
    }

    @Override
    public String formatAmount(Double value) {
        return formatter.formatAmount(value);
    }

    @Override
    public String formatDecimals(int value) {
        return formatter.formatDecimals(value);
    }

    @Override
    public String formatInteger(Integer value) {
        return formatter.formatInteger(value);
    }

    @Override
    public String formatLong(long value) {
        return formatter.formatLong(value);
    }

    @Override
    public String formatNumber(double value, int minDecimals, int maxDecimals) {
        return formatter.formatNumber(value, minDecimals, maxDecimals);
    }

    @Override
    public String formatPlain(double value) {
        return formatter.formatPlain(value);
    }

    @Override
    public String formatRounded(double value) {
        return formatter.formatRounded(value);
    }
}
