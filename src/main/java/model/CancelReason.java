package model;

/** Why the driver cancels an order. */
public enum CancelReason {
    /** The passenger did not come. */
    NO_PASSENGER,
    /** The driver cannot take the order after all. */
    DRIVER_CANNOT_GO,
    /** The driver writes the reason. */
    CUSTOM_REASON
}
