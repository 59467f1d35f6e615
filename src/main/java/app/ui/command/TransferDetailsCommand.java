/*
 * Three command constants with no fields or behaviour.
 */
package app.ui.command;

public enum TransferDetailsCommand {
    SET_TYPE,
    SET_CURRENCY,
    SET_AMOUNT
}
