/*
 * Enum with one constant, SET_ITEMS, and no other members.
 */
package app.ui.command;

public enum ItemListCommand {
    SET_ITEMS
}
