package messages;

import domain.OrderStatus;

import model.Money;

import protocol.Message;

/**
 * Asks the server to move an order to a status, stamped with the driver's time (ms) and location;
 * resolver names where the location came from. The server answers with the order's status (610).
 */
public final class OrderStatusRequest extends Message {
    public Money orderId;
    public OrderStatus status;
    public String resolver;
    public Long time;
    public app.model.Location location;

    @Override
    public int getId() {
        return 611;
    }
}
