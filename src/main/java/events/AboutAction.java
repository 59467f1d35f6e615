/*
 * Enumerates the two actions for the about screen, exit included.
 */
package events;

public enum AboutAction {
    EXIT,
    OPEN_ABOUT_PAGE
}
