package model;

import protocol.Message;

/** Message 610: the driver's connection state for an order. */
public final class OrderStatusEvent extends Message {
    public Money orderId;
    public ConnectionState state;

    @Override
    public int getId() {
        return 610;
    }
}
