package model;

import protocol.Message;

/** Message 610: the driver's connection state for an order. */
public final class OrderStatusEvent extends Message {
    public Money orderId;
    public ConnectionState state;
    /** The taximeter's reading of the order once the passenger is on board, or null. */
    public domain.RouteSnapshot route;
    /** What cancelling the order costs the driver, when the server refused a cancellation not agreed at that fee; else null. */
    public Amount cancellationFee;

    @Override
    public int getId() {
        return 610;
    }
}
