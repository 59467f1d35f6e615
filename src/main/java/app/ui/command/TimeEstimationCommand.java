/*
 * Four command constants with no fields or behaviour.
 */
package app.ui.command;

public enum TimeEstimationCommand {
    SHOW_SELECT_TIME_DIALOG,
    UPDATE_OFFER_ACCEPT_STATE,
    SET_ESTIMATION_INFO,
    SET_OFFER_OUTSIDE_WORKING_RADIUS
}
