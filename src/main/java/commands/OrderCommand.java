package commands;

/**
 * Commands of the order details screen (app.orders2.OrderFragment) to its view: what the order
 * costs and how its details show, whether it can be cancelled, and the steps of a cancellation.
 */
public enum OrderCommand {
    /** The driver's fee for the order, negated (an Amount). */
    SHOW_DRIVER_FEE,
    /** The order's cost (an Amount, the Order, or null to clear it). */
    SHOW_ORDER_COST,
    /** The cost the passenger left unpaid (an Amount). */
    SHOW_UNPAID_COST,
    /** The cost shown as the customer's fee (an Amount). */
    SHOW_CUSTOMER_FEE,
    /** The order's details, short form (the Order). */
    SHOW_SHORT_DETAILS,
    /** The order's details, extended form (the Order). */
    SHOW_EXTENDED_DETAILS,
    /** The order itself (the Order). */
    SHOW_ORDER_DATA,
    /** The order's route (a List of points). */
    SHOW_ROUTE,
    /** Whether the order may be cancelled (a Boolean). */
    SET_CANCELLABLE,
    /** Whether the order's chat has unread messages (a Boolean). */
    SET_HAS_UNREAD_MESSAGES,
    /** A cancellation request runs (TRUE) or ended (FALSE). */
    SET_WORKING,
    /** The cancellation failed. */
    NOTIFY_CANCELLATION_ERROR,
    /** The driver picked the custom reason: the view asks for its text. */
    NOTIFY_CANCELLATION_REASON_CUSTOM,
    /** The reasons to pick from (an ArrayList). */
    NOTIFY_CANCELLATION_REASON_CHOICE,
    /** Cancelling costs this fee (an Amount): the view asks the driver to confirm. */
    NOTIFY_CANCELLATION_FEE,
    /** The driver cancelled too many orders to cancel this one. */
    NOTIFY_MANY_CANCELLATIONS,
    /** The order was cancelled by someone else (a KeyedValue of status and reason). */
    NOTIFY_ORDER_CANCELLED,
    /** The order was taken away from the driver (its CancelTarget). */
    NOTIFY_ORDER_DISPOSED
}
