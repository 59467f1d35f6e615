package app.pricing;

import model.Money;

/** The id of a price entry (a tariff or price option), carried as a value of its own. */
public final class PriceValue {
    public final Money money;

    public PriceValue(Money money) {
        this.money = money;
    }
}
