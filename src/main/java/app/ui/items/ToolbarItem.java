package app.ui.items;

/**
 * A text of a screen's bar as app.screens.ViewLookup kinds 2, 19 and 23 hand it out (the credit
 * hint, the on-the-way title, the navigation menu item); widget.TextWidget is one.
 */
public interface ToolbarItem {
}
