/*
 * Two command constants with no fields or behaviour.
 */
package app.ui.command;

public enum MenuCommand {
    SET_MENU_ITEMS,
    OPEN_URL
}
