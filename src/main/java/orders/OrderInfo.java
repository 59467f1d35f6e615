package orders;

import model.Money;

/** What identifies an order in its payload: the order's id. */
public final class OrderInfo {
    public final Money id;
    /** What the app learned about the order's price since this payload came (see Order.info()). */
    public final ordermodel.RideDetails details = new ordermodel.RideDetails();
    /** The driver's side of the order: the payments recorded for it (TaskSupplier case 10). */
    public final model.DriverContext context = new model.DriverContext();

    public OrderInfo(Money id) {
        this.id = id;
    }
}
