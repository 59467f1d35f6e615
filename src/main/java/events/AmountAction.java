/*
 * Enumerates amount actions: leaving, changing the amount, or finishing entry.
 */
package events;

public enum AmountAction {

    EXIT,
    CHANGE_AMOUNT,
    DONE;
}
