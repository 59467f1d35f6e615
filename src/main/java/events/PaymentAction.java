/*
 * Enumerates payment actions from changing amount or notes through sending.
 */
package events;

public enum PaymentAction {

    EXIT,
    CHANGE_AMOUNT,
    CHANGE_NOTES,
    SEND,
    CONFIRM_SUCCESS;
}
