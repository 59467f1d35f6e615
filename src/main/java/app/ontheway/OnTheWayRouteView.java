package app.ontheway;

/**
 * The on-the-way screen's route text as app.screens.ViewLookup kind 25 hands it out;
 * widget.TextWidget (app.driver.ui.OnTheWayRouteView) is one.
 */
public interface OnTheWayRouteView {
}
