package app.ontheway;

/**
 * The on-the-way screen's actions area as app.screens.ViewLookup kind 16 hands it out;
 * widget.ViewWidget (app.driver.ui.OnTheWayActionsView) is one.
 */
public interface OnTheWayFooterView {
}
