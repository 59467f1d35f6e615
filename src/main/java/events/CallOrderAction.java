/*
 * Enumerates call-screen order actions; its cancellation constants share names with OrderAction's.
 */
package events;

public enum CallOrderAction {

    EXIT,
    SWITCH_DETAILS,
    CALL_CUSTOMER,
    MESSAGE_CUSTOMER,
    LAUNCH_ORDER_CANCELLATION,
    DECIDED_NOT_TO_CANCEL_ORDER,
    CANCEL_ORDER_FROM_WARNING,
    CANCEL_ORDER_WITH_REASON,
    CANCEL_ORDER_WITH_CUSTOM_REASON,
    CANCEL_ORDER_CONFIRM_FEE
}
