package orders;

import model.Money;

/** What identifies an order in its payload: the order's id. */
public final class OrderInfo {
    public final Money id;

    public OrderInfo(Money id) {
        this.id = id;
    }
}
