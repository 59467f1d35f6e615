package app.battery;

/** A way the system keeps the app from working in the background. */
public enum RestrictionKind {
    /** The app is under battery optimisation, so the system may stop it in the background. */
    BATTERY_OPTIMIZATION,
    /** The app's notifications are turned off, so the ongoing-trip notification is not shown. */
    NOTIFICATIONS_DISABLED
}
