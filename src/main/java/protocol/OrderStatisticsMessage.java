package protocol;

import java.util.List;

import model.Money;

/**
 * Sent to the server when an order ends: its statistics as string pairs (model.KeyValue), see
 * ChannelTracker. The id is this build's number for the message; the first commit names none.
 */
public final class OrderStatisticsMessage extends Message {
    public Money orderId;
    public List params;

    @Override
    public int getId() {
        return 621;
    }
}
