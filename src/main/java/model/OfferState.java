package model;

/**
 * The state of an offer made to the driver, as shown on the offer screens (orders.Offer's state,
 * app.ui.command.OfferDetails.state). An active offer can still be answered; the incoming-offer
 * screen watches an offer for updates only while it is active.
 */
public final class OfferState {
    public final boolean active;

    public OfferState(boolean active) {
        this.active = active;
    }
}
