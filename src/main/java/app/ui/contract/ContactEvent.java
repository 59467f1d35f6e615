/*
 * Event kinds for the contacts screen, from showing items and socials to opening links, sending
 * mail and placing calls.
 */
package app.ui.contract;

public enum ContactEvent {

    SET_MODE,
    SHOW_ITEMS,
    SHOW_SOCIALS,
    SHOW_POWERED_BY,
    HIDE_POWERED_BY,
    SHOW_BACK_BUTTON,
    OPEN_URL,
    SEND_EMAIL,
    REQUEST_CONFIRM_CALL,
    CALL
}
