/*
 * Enumerates responses to an offer: accept, reject, or later.
 */
package events;

public enum OfferAction {

    ACCEPT_OFFER ,
    REJECT_OFFER,
    SEE_LATER;
}
