/*
 * Enumerates estimation actions on offers and the custom estimation pages.
 */
package events;

public enum EstimationAction {

    ACCEPT_OFFER,
    BID_OFFER,
    REJECT_OFFER,
    OPEN_CUSTOM_ESTIMATION_PAGE,
    OPEN_CUSTOM_MANUALLY_ESTIMATION_PAGE,
    SET_CUSTOM_ESTIMATION
}
