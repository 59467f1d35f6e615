/*
 * Enumerates payment-option actions: amount selection, confirmation, reports, and change handling.
 */
package events;

public enum PaymentOptionAction {

    SHOW_EXTENDED_DETAILS,
    SELECT_TOTAL_AMOUNT,
    SELECT_EXTRA_AMOUNT,
    CONFIRM_TOTAL,
    REPORT_ISSUE,
    EXIT,
    CONFIRM_CASH_PAYMENT,
    CONFIRM_TERMINAL_PAYMENT,
    REPORT,
    PAYMENT_WITHOUT_CHANGE,
    PAYMENT_WITH_CHANGE
}
