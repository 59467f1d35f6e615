package app.ontheway;

/**
 * A status text of a driver screen as app.screens.ViewLookup kind 1 hands it out (the main screen's
 * status); widget.TextWidget is one.
 */
public interface OnTheWayStatusView {
}
