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

    /** The amount a money value "<amount> <currency>" of {@link #of} stands for, or null for none. */
    public static model.Amount amountOf(Money money) {
        if (money == null) {
            return null;
        }
        String[] parts = money.toString().split(" ");
        return new model.Amount(Long.valueOf(parts[0]), CurrencyCode.of(parts.length > 1 ? parts[1] : null));
    }
}
