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
    CANCELLED_DECIDED_NOT_TO_GO
}
