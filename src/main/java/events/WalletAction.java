/*
 * Enumerates wallet actions, including closing the payment-processing dialog.
 */
package events;

public enum WalletAction {
    EXIT,
    TOP_UP,
    TRANSFER,
    SELECT_ITEM,
    CLOSE_WALLET_PAYMENT_PROCESSING_DIALOG
}
