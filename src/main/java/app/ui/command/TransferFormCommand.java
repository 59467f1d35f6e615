/*
 * Six command constants with no fields or behaviour.
 */
package app.ui.command;

public enum TransferFormCommand {
    SHOW_PROGRESS,
    SET_CURRENCY,
    SET_RECIPIENT_INFO,
    ENABLE_SEND,
    SHOW_SUCCESS_STATUS,
    SHOW_ERROR_STATUS
}
