package app.ui.command;

/**
 * Commands the working radius presenter sends to its view.
 */
public enum WorkingRadiusCommand {
    UPDATE_WORKING_RADIUS_VALUE,
    ENABLE_WORKING_RADIUS_INCREASING,
    ENABLE_WORKING_RADIUS_DECREASING,
    /** Whether the driver has no working radius set (the page's "not set" message). */
    SET_WORKING_AREA_NOT_SET_VISIBLE
}
