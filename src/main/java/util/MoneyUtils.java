package util;

/** Money in minor units: amounts are kept as longs of hundredths. */
public final class MoneyUtils {

    /** Digits after the decimal point of an amount in minor units. */
    public static final int scale = 2;

    private MoneyUtils() {
    }
}
