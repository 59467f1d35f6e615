package app.ui.state;

/**
 * A text of the custom integration screen as app.screens.ViewLookup kind 14 hands it out;
 * widget.TextWidget is one.
 */
public interface IntegrationState {
}
