package app.currency;

import model.CurrencyCode;

/** Currency helpers of the top-up. */
public final class CurrencyUtils {

    private CurrencyUtils() {
    }

    /** The ISO 4217 code of the currency, as the payment API expects it; null for none. */
    public static String normalize(CurrencyCode currency) {
        return currency == null ? null : currency.getValue().trim().toUpperCase(java.util.Locale.ROOT);
    }
}
