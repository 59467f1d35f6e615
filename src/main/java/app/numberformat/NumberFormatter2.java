/*
 * Formats numbers through lazily built formats that share one symbol set: a general decimal
 * format, a percent-style format, and a per-key map of decimal formats with explicit fraction
 * digit bounds. Each lazy field uses double-checked locking on this instance together with a
 * volatile field, so concurrent callers build it once and all see the published value. Methods
 * taking a double return null for NaN or infinity instead of formatting, and the boxed variants
 * also return null for a null value.
 */
package app.numberformat;

import formatting.NumberFormats;

import java.util.concurrent.ConcurrentHashMap;

public final class NumberFormatter2 implements NumberFormatter {
    public static final ConcurrentHashMap<FormatKey, FormatHolder> cache = new ConcurrentHashMap<>();
    public final TokenRecord symbols;
    public volatile FormatHolder decimalFormat;
    public volatile FormatHolder percentFormat;
    public volatile ConcurrentHashMap<FormatKey, FormatHolder> patternFormats;

    public NumberFormatter2(TokenRecord symbols) {
        this.symbols = symbols;
    }

    public FormatHolder getDecimalFormat() {
        if (decimalFormat == null) {
            synchronized (this) {
                if (decimalFormat == null) {
                    // This decimal format allows 0 to 10 fraction digits and is shared by
                    // formatDecimals, formatInteger, formatLong, formatAmount and formatRounded.
                    decimalFormat = NumberFormats.create(FormatStyle.DECIMAL, symbols, 0, 10, false);
                }
            }
        }
        return decimalFormat;
    }

    @Override
    public String formatNumber(double value, int minFractionDigits, int maxFractionDigits) {
        if (!Double.isInfinite(value) && !Double.isNaN(value)) {
            if (patternFormats == null) {
                synchronized (this) {
                    if (patternFormats == null) {
                        patternFormats = new ConcurrentHashMap<>();
                    }
                }
            }
            FormatKey key = new FormatKey(minFractionDigits, maxFractionDigits);
            // computeIfAbsent builds a format once per (min, max) pair; for example, two calls
            // with (2, 2) share one holder, because FormatKey equality compares only the two
            // counts.
            FormatHolder dtf = patternFormats.computeIfAbsent(key, k ->
                    NumberFormats.create(FormatStyle.DECIMAL, symbols, minFractionDigits, maxFractionDigits, true)
            );
            return dtf.format.format(value);
        } else {
            return null;
        }
    }

    @Override
    public String formatDecimals(int value) {
        return getDecimalFormat().format.format(value);
    }

    @Override
    public String formatInteger(Integer value) {
        // A null Integer yields null rather than throwing during unboxing.
        return value != null ? getDecimalFormat().format.format((int) value) : null;
    }

    @Override
    public String formatLong(long value) {
        return getDecimalFormat().format.format(value);
    }

    @Override
    public String formatAmount(Double value) {
        return value != null && !value.isInfinite() && !value.isNaN()
                ? getDecimalFormat().format.format((double) value)
                : null;
    }

    @Override
    public String formatRounded(double value) {
        return !Double.isInfinite(value) && !Double.isNaN(value)
                ? getDecimalFormat().format.format(value)
                : null;
    }

    @Override
    public String formatPlain(double value) {
        if (!Double.isInfinite(value) && !Double.isNaN(value)) {
            if (percentFormat == null) {
                synchronized (this) {
                    if (percentFormat == null) {
                        // Uses the PERCENT style with 0 to 2 fraction digits, unlike the decimal
                        // format that the other single-argument methods share.
                        percentFormat = NumberFormats.create(FormatStyle.PERCENT, symbols, 0, 2, false);
                    }
                }
            }
            return percentFormat.format.format(value);
        } else {
            return null;
        }
    }
}
