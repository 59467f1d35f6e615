package app.ontheway;

/**
 * The on-the-way screen's timer as app.screens.ViewLookup kind 18 hands it out; widget.TextWidget
 * (app.driver.ui.OnTheWayTimerView) is one.
 */
public interface OnTheWayTimerView {
}
