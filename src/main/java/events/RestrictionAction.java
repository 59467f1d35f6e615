/*
 * Enumerates restriction actions; EXIT_FOREVERMORE is a separate constant from EXIT.
 */
package events;

public enum RestrictionAction {

    CHOOSE_RESTRICTION,
    EXIT,
    EXIT_FOREVERMORE;
}
