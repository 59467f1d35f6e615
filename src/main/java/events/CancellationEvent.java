package events;

/**
 * Commands about an order's cancellation that the trip screen shows to the driver.
 */
public enum CancellationEvent {
    NOTIFY_CANCELLATION_ERROR,
    NOTIFY_CANCELLATION_REASON_CUSTOM,
    NOTIFY_MANY_CANCELLATIONS,
    NOTIFY_CANCELLATION_FEE,
    NOTIFY_CANCELLATION_REASON_CHOICE,
    SET_WORKING
}
