package model;

/**
 * Connection state of the driver for the active order, as the server reports it: OFFLINE while
 * the driver has no order, else the order's status (the names domain.OrderStatus gives them).
 */
public enum ConnectionState {
    OFFLINE,
    SEARCH,
    ASSIGNED,
    STARTED,
    ARRIVED,
    TRANSFERRING,
    REVIEW_SUMMARY,
    PAYMENT,
    FINISHED_PAID,
    FINISHED_UNPAID,
    CANCELLED_BY_DRIVER,
    CANCELLED_NO_PASSENGER,
    CANCELLED_DECIDED_NOT_TO_GO,
    CANCELLED_BY_DISPATCHER;

    /** The session's page in this state: the trip from ASSIGNED to TRANSFERRING, then its payment and the payment's status; else the main page. */
    public views.ViewState page() {
        switch (this) {
            case ASSIGNED, STARTED, ARRIVED, TRANSFERRING:
                return views.ViewState.ON_THE_WAY;
            case REVIEW_SUMMARY, PAYMENT:
                return views.ViewState.PAYMENT;
            case FINISHED_PAID, FINISHED_UNPAID:
                return views.ViewState.PAYMENT_STATUS;
            default:
                return views.ViewState.MAIN;
        }
    }
}
