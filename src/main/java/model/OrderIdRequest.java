package model;

import protocol.Message;

/** Message 613: asks for the terms of cancelling the order (answered by ProfileConfig). */
public final class OrderIdRequest extends Message {
    public final Money orderId;

    public OrderIdRequest(Money orderId) {
        this.orderId = orderId;
    }

    @Override
    public int getId() {
        return 613;
    }
}
