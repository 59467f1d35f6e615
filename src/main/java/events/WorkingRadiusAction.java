/*
 * Enumerates working-radius actions: paired start/stop constants for increasing and decreasing,
 * plus save and exit.
 */
package events;

public enum WorkingRadiusAction {

    EXIT,

    START_INCREASING_WORKING_RADIUS,
    STOP_INCREASING_WORKING_RADIUS,

    START_DECREASING_WORKING_RADIUS,
    STOP_DECREASING_WORKING_RADIUS,
    SAVE_WORKING_RADIUS
}
