package model;

import protocol.Message;

/** Message 616: a request about one order; the payload (a serialized proto request) says what is asked. */
public final class OrderRequest extends Message {
    public final Money orderId;
    public byte[] payload;

    public OrderRequest(Money orderId) {
        this.orderId = orderId;
    }

    @Override
    public int getId() {
        return 616;
    }
}
