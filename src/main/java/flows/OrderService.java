package flows;

/** The order service of a cancel flow: its adapter holds the order client. */
public final class OrderService {
    /** The orders2.CallbackAdapter whose target is the clients.OrderClient. */
    public final Object adapter;

    public OrderService(Object adapter) {
        this.adapter = adapter;
    }
}
