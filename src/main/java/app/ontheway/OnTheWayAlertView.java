package app.ontheway;

/**
 * The on-the-way screen's info text as app.screens.ViewLookup kind 22 hands it out;
 * widget.TextWidget (app.driver.ui.OnTheWayInfoView) is one.
 */
public interface OnTheWayAlertView {
}
