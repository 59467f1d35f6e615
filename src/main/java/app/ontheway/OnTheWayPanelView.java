package app.ontheway;

/**
 * The on-the-way screen's details panel as app.screens.ViewLookup kind 20 hands it out;
 * widget.ViewWidget (app.driver.ui.OnTheWayDetailsView) is one.
 */
public interface OnTheWayPanelView {
}
