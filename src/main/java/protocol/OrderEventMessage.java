package protocol;

import model.Money;

/**
 * Sent to the server: an event of an order as the app marked it (the order, the event's type and
 * its time in ms). The id is this build's number for the message; the first commit names none.
 */
public final class OrderEventMessage extends Message {
    public Money orderId;
    public String type;
    public Long time;

    @Override
    public int getId() {
        return 620;
    }
}
