package orders;

import model.Money;

/** What identifies an order in its payload: the order's id. */
public final class OrderInfo {
    public final Money id;
    /** What the app learned about the order's price since this payload came (see Order.info()). */
    public final ordermodel.RideDetails details = new ordermodel.RideDetails();

    public OrderInfo(Money id) {
        this.id = id;
    }
}
