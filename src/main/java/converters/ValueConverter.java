package converters;

import java.math.BigDecimal;

/**
 * Turns a payment value into the text a request carries: a number as a plain decimal without
 * trailing zeros ("12.5"), anything else as its text, null as null.
 */
public final class ValueConverter {
    private ValueConverter() {
    }

    public static String convert(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            BigDecimal decimal = new BigDecimal(value.toString()).stripTrailingZeros();
            return decimal.signum() == 0 ? "0" : decimal.toPlainString();
        }
        return value.toString();
    }
}
