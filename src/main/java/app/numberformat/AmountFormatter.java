package app.numberformat;

import model.CurrencyCode;

import java.util.EnumSet;

public final class AmountFormatter {

    /**
     * Currencies shown with no decimal places. This set is checked before the three-decimal set.
     */
    public static final EnumSet zeroDecimalCurrencies;

    public static final EnumSet threeDecimalCurrencies;

    public final NumberFormatter numberFormatter;

    static {
        CurrencyCode huf = CurrencyCode.HUF;
        CurrencyCode iqd = CurrencyCode.IQD;
        zeroDecimalCurrencies = EnumSet.of(huf, iqd);
        threeDecimalCurrencies = EnumSet.of(CurrencyCode.BHD, CurrencyCode.LYD, CurrencyCode.OMR, CurrencyCode.TND);
    }

    public AmountFormatter(NumberFormatter numberFormatter) {
        this.numberFormatter = numberFormatter;
    }

    /** With the app's default number formatter. */
    public AmountFormatter() {
        this(NumberFormatter.DEFAULT);
    }

    /** Number of decimal places used for the given currency. */
    public static int decimalPlacesFor(CurrencyCode currency) {
        // A null or unlisted currency is in neither set, so it gets 2 places.
        if (zeroDecimalCurrencies.contains(currency)) {
            return 0;
        }
        return threeDecimalCurrencies.contains(currency) ? 3 : 2;
    }

    public final String format(Double value, CurrencyCode currency) {
        // A null value yields null rather than an empty string.
        if (value == null) {
            return null;
        }
        int decimals = decimalPlacesFor(currency);
        // Whole amounts are shown without decimals.
        int minDecimals = value.doubleValue() % 1.0 != 0.0 ? decimals : 0;
        // For example, 12.0 in a three-decimal currency gives formatNumber(12.0, 0, 3), while 12.5
        // gives formatNumber(12.5, 3, 3).
        return this.numberFormatter.formatNumber(value.doubleValue(), minDecimals, decimals);
    }

    /**
     * The amount (its value in hundredths of the currency unit) with its currency's code, e.g.
     * "12.50 EUR"; no value gives null, no currency the number alone.
     */
    public final String format(model.Amount amount) {
        if (amount == null || amount.value == null) {
            return null;
        }
        String number = format(Double.valueOf(amount.value.longValue() / 100.0), amount.currency);
        return amount.currency != null ? number + " " + amount.currency.name() : number;
    }
}
