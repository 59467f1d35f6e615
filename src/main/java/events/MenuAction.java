/*
 * Enumerates menu actions: selecting an item or toggling the menu.
 */
package events;

public enum MenuAction {

    SELECT_MENU_ITEM,
    TOGGLE_MENU;
}
