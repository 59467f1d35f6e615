/*
 * Tests an Amount for being in the held currency with a value above zero; applyDiscount uses it to
 * pick a fixed discount that can be taken from the amount being discounted.
 */
package app.pricing;

import model.Amount;
import model.CurrencyCode;

import java.util.function.Predicate;

/**
 * Matches positive amounts in the given currency; used by {@link PriceCalculator#applyDiscount}.
 */
public final class CurrencyAmountPredicate implements Predicate {
    public final int kind;
    public final CurrencyCode currency;

    public CurrencyAmountPredicate(CurrencyCode currency, int kind) {
        this.kind = kind;
        this.currency = currency;
    }

    @Override
    public final boolean test(Object arg0) {
        int kind = this.kind;
        Amount amount = (Amount) arg0;
        // Both kinds apply the same test, so kind changes nothing about the result.
        switch (kind) {
            case 0:
                return amount.currency == this.currency && amount.value > 0L;
            default:
                return amount.currency == this.currency && amount.value > 0L;
        }
    }
}
