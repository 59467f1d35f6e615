package domain;

/**
 * Status of an order, in the order an order passes through them: searching for a driver,
 * assigned, on the way (STARTED), at the pickup (ARRIVED), carrying the passenger (TRANSFERRING),
 * the summary and payment steps, the two finished statuses, then the ways an order is cancelled.
 */
public enum OrderStatus {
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
    CANCELLED_NO_TAXI,
    CANCELLED_BY_DISPATCHER,
    CANCELLED_DRIVER_OFFLINE,
    CANCELLED_SEARCH_EXCEEDED,
    CANCELLED_EXPIRED,
    CANCELLED_BY_SYSTEM
}
