package model;

/** The driver's working status, as the driver's profile and each of the driver's orders state it. */
public enum DriverStatusState {
    OFFLINE,
    FREE,
    BUSY
}
