package messages;

import model.Money;

import protocol.Message;

/** Message 301 from the server: the offer is gone (another driver took it, or it lapsed). */
public final class OfferRemovedEvent extends Message {
    public Money orderId;

    @Override
    public int getId() {
        return 301;
    }
}
