package app.ui.items;

/**
 * A text of the custom integration screen as app.screens.ViewLookup kind 12 hands it out;
 * widget.TextWidget is one.
 */
public interface MenuItemHolder {
}
