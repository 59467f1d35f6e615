/*
 * Enumerates time-change actions: exit, time changed, and setting time.
 */
package events;

public enum TimeChangeAction {

    EXIT,
    TIME_CHANGED,
    SET_TIME
}
