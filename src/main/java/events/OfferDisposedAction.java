/*
 * Enumerates actions after an offer is disposed, including card handling.
 */
package events;

public enum OfferDisposedAction {

    EXIT,
    EXIT_WITH_OFFER_DISPOSED_CONFIRM,
    CUSTOM,
    ADD_CREDIT_CARD,
    ADD_CREDIT_CARD_CANCELLED,
    USER_INTERACTED_WITH_APP;
}
