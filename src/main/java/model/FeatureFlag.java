package model;

/** Features the server turns on in the driver's profile. */
public enum FeatureFlag {
    /** Guards against an order-status change that hangs without an answer. */
    DRIVER_CHANGE_ORDER_STATUS_HANG_TRAP
}
