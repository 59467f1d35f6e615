package orders;

/** An order as the order history lists it (an Order found by its id in the history's groups). */
public interface OrderItem extends common.Identifiable {
    /** When the order was placed (ms), or null when unknown. */
    Long getTimestamp();
}
