package model;

import java.util.Objects;

/**
 * A sum of money: {@link #value} in minor units (hundredths of the currency unit) and the
 * currency it is counted in. Either may be null when the server sent none.
 */
public final class Amount {
    public Long value;
    public CurrencyCode currency;
    /** The price per distance the amount was made with, when it was. */
    public Rate rate;
    /** A note that goes with the amount (why it was charged), or null. */
    public money.AmountNote note;

    public Amount(Long value, CurrencyCode currency) {
        this.value = value;
        this.currency = currency;
    }

    /** The whole amount of a balance history entry (fees included). */
    public Amount(api.TimingEntry entry) {
        this(entry.totalValue != null ? entry.totalValue : entry.value,
                entry.totalValue != null ? entry.totalCurrency : entry.currency);
    }

    /** A new Amount with the same value and currency, so the copy can be changed alone. */
    public final Amount copy() {
        return new Amount(this.value, this.currency);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Amount)) {
            return false;
        }
        Amount amount = (Amount) other;
        return Objects.equals(this.value, amount.value) && this.currency == amount.currency;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.value, this.currency);
    }

    @Override
    public String toString() {
        return "Amount(value=" + this.value + ", currency=" + this.currency + ")";
    }
}
