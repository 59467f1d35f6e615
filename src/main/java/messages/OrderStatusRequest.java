package messages;

import domain.OrderStatus;

import model.Money;

import protocol.Message;

/**
 * Asks the server to move an order to a status, stamped with the driver's time (ms) and location;
 * resolver names where the location came from. The server answers with the order's status (610); a cancellation
 * that costs a fee not agreed to (fee) is refused with that fee.
 */
public final class OrderStatusRequest extends Message {
    public Money orderId;
    public OrderStatus status;
    public String resolver;
    public Long time;
    public app.model.Location location;
    /** A driver's cancellation: the fee the driver agreed to pay for it (null: none agreed). */
    public model.Amount fee;

    @Override
    public int getId() {
        return 611;
    }
}
