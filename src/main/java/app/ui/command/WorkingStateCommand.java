/*
 * Eleven command constants with no fields; ordinals follow declaration order, so inserting a
 * constant shifts every later ordinal.
 */
package app.ui.command;

public enum WorkingStateCommand {
    CUSTOM,
    SET_WORKING,
    SET_OFFER_INFO,
    PLAY_SOUND,
    STOP_SOUND,
    NOTIFY_STATUS_UPDATE_FAILED,
    NOTIFY_SWITCHING_SUBSCRIPTION,
    NOTIFY_OFFER_DISPOSED_ANOTHER_WIN,
    NOTIFY_OFFER_DISPOSED_CANCELLED,
    NOTIFY_OFFER_IS_NOT_DISPOSED,
    SHOW_ADD_CREDIT_DIALOG
}
