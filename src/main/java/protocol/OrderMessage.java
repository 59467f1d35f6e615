package protocol;

import model.Money;

/**
 * A server message about one order, named by the order's id. Each kind of order message is a
 * subclass that answers its own protocol id.
 */
public abstract class OrderMessage extends Message {
    public Money orderId;
}
