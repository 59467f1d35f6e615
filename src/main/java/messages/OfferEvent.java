package messages;

import java.util.ArrayList;

import model.Money;

import protocol.Message;

/**
 * Message 300 from the server: an offer made to the driver. orderId is the offer's key, the times
 * are server ms, stops the pickup then the destination (app.model.Location form), the price is in
 * minor units of currency (a model.CurrencyCode name).
 */
public final class OfferEvent extends Message {
    public Money orderId;
    public Long receivedAt;
    public Long expiresAt;
    public Long pickupEta;
    public ArrayList stops;
    public Long price;
    public String currency;
    public String tariffId;
    /** The prices of the offer's tariff (app.ride.Tariff form), or null. */
    public app.ride.Tariff tariff;
    /** An instant offer, to be answered at once (a pre-order otherwise). */
    public boolean instant;
    /** A pre-order's time (server ms), or null for one to start now. */
    public Long scheduledAt;

    @Override
    public int getId() {
        return 300;
    }
}
