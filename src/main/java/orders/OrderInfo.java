package orders;

import model.Money;

/** What identifies an order in its payload: the order's id. */
public final class OrderInfo {
    public final Money id;
    /** What the app learned about the order's price since this payload came (see Order.info()). */
    public final ordermodel.RideDetails details = new ordermodel.RideDetails();
    /** The driver's side of the order: the payments recorded for it (TaskSupplier case 10). */
    public final model.DriverContext context = new model.DriverContext();

    /** Whether the passenger can be messaged in the app's chat (set from the order's payload). */
    public boolean chatAvailable;

    public OrderInfo(Money id) {
        this.id = id;
    }

    /** The order's id, the key its chat, routes and requests go by. */
    public Money getKey() {
        return id;
    }
}
