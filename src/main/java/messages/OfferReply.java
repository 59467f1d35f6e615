package messages;

import model.Money;

import protocol.Message;

/**
 * Message 21 from the server: its reply to the driver's answer (OfferAnswer) to the offer
 * orderId. accepted: the driver now has the order activeOrderId, its passenger's phone phone; otherwise error says why an
 * acceptance was refused (null for a decline taken).
 */
public final class OfferReply extends Message {
    public Money orderId;
    public boolean accepted;
    public Money activeOrderId;
    public String phone;
    /** The order's payment terms: the methods the passenger may pay by and how its cost is confirmed (null: the app's defaults). */
    public java.util.ArrayList paymentMethods;
    public String costConfirmationMode;
    /** The order is linked to the driver's active one (taken on its last leg): it starts when that one finishes. */
    public boolean linked;
    /** The driver may enter the order's cost by hand (its total, or an extra cost to confirm). */
    public boolean manualCostEnabled;
    /** The driver may give change for a cash payment. */
    public boolean giveChangeEnabled;
    /** The passenger's discount: percent of the total, capped by discountMax (minor units) when set (null: none). */
    public Long discountPercent;
    public Long discountMax;
    /** The order is priced by the server (auto price): the trip's meter shows no amount of its own. */
    public boolean autoPrice;
    /** A pre-order's time (epoch ms): the order is a future one, not yet the driver's active one (null: it starts now). */
    public Long scheduledAt;
    public String error;

    @Override
    public int getId() {
        return 21;
    }
}
