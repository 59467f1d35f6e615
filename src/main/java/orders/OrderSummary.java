package orders;

import model.Money;

/** The payment side of an order: the id of what the driver is paid through for it. */
public final class OrderSummary {
    public final Money money;

    public OrderSummary(Money money) {
        this.money = money;
    }
}
