package app.screens;

/**
 * A screen's main control view (DriverSyncTimeActivity, DriverTimeInputActivity).
 * app.orders.ValueMapper casts the value of the host's lazy view field to it.
 */
public interface ScreenControl {
}
