package conversions;

import model.CurrencyCode;

/** Conversions of the payment API's values to the app's. */
public final class Converters {
    private Converters() {
    }

    /** An amount in minor units, as a Long. */
    public static Long convert(long amount) {
        return amount;
    }

    /** A currency code as the app keeps it. */
    public static CurrencyCode convert(String currency) {
        return currency == null ? null : CurrencyCode.of(currency);
    }
}
