/*
 * Enumerates amount-confirmation actions; CONFIRM here replaces AmountAction's DONE.
 */
package events;

public enum AmountConfirmAction {

    EXIT,
    CHANGE_AMOUNT,
    CONFIRM;
}
