package protocol;

import model.Money;

/**
 * An update the server sends about a payment of one order; the header names the order
 * (driver.bubble.OrderIdMatcher kind 3 picks a session's updates by it), with the order paid
 * (orders2.MultiFunction 28 gives it to the top-up).
 */
public final class OrderUpdate {
    public final Header header;
    public final payments.PaymentOrder order;

    public OrderUpdate(Header header, payments.PaymentOrder order) {
        this.header = header;
        this.order = order;
    }

    /** The part of an update that says which order it is about. */
    public static final class Header {
        public final Money orderId;

        public Header(Money orderId) {
            this.orderId = orderId;
        }
    }
}
