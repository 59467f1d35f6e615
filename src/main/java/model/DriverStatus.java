package model;

/** The driver's work state as the server reports it. */
public enum DriverStatus {
    OFFLINE,
    ONLINE,
    BUSY,
    /** Busy with an order but taking the next one. */
    BUSY_AVAILABLE_FOR_JOB
}
