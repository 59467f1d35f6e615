package app.events;

/** Why an offer ended, by the server's codes 1 to 6 (ActionConsumer kind 16). */
public enum OfferReason {
    OFFER_WIN,
    ANOTHER_WIN,
    ORDER_CANCELLED,
    DRIVER_REJECTED,
    UNASSIGNED_BY_DISPATCHER,
    ORDER_HAS_CHANGED
}
