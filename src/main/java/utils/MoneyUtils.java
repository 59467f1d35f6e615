package utils;

import model.CurrencyCode;
import model.Money;

/** Money values of payments. */
public final class MoneyUtils {
    private MoneyUtils() {
    }

    /** The money value of an amount in minor units in a currency, as "<amount> <currency>". */
    public static Money of(Long amount, CurrencyCode currency) {
        if (amount == null) {
            return null;
        }
        return Money.parse(currency == null ? String.valueOf(amount) : amount + " " + currency.getValue());
    }
}
