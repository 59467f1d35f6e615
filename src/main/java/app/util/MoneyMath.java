package app.util;

import model.Amount;

/** Sums of amounts in minor units. */
public final class MoneyMath {

    private MoneyMath() {
    }

    /**
     * The sum of the two amounts in the first one's currency; a null second amount (no commission)
     * leaves the first as it is.
     */
    public static Amount add(Amount amount, Amount other) {
        if (other == null || other.value == null) {
            return amount;
        }
        long sum = (amount.value == null ? 0L : amount.value) + other.value;
        return new Amount(sum, amount.currency);
    }
}
