/*
 * Event kinds of the payment page, including the 3DS cancel dialog and the case where cancelling
 * is impossible.
 */
package app.ui.contract;

public enum PaymentEvent {
    
    SHOW_BACK_BUTTON,
    OPEN_URL,
    OPEN_PAGE_BODY,
    SHOW_CANCEL_3DS_DIALOG,
    IMPOSSIBLE_TO_CANCEL_3DS
}
