package app.screens;

/**
 * The view a screen shows its connection state in (DriverTimeInputActivity).
 * app.orders.ValueMapper casts the value of the host's lazy view field to it.
 */
public interface ConnectionState {
}
