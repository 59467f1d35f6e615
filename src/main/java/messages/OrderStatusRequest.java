package messages;

import domain.OrderStatus;

import model.Money;

import protocol.Message;

/** Asks the server to move an order to a status; resolver names where the location came from. */
public final class OrderStatusRequest extends Message {
    public Money orderId;
    public OrderStatus status;
    public String resolver;

    @Override
    public int getId() {
        return 611;
    }
}
