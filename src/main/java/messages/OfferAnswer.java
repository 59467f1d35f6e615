package messages;

import model.Money;

import protocol.Message;

/** Message 20 to the server: the driver's answer to the offer, with the pickup ETA (ms) the driver set, if any. */
public final class OfferAnswer extends Message {
    public Money orderId;
    public boolean accept;
    public Long eta;

    @Override
    public int getId() {
        return 20;
    }
}
