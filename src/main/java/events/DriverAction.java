/*
 * Enumerates driver-screen actions, from status and map updates to calendar and policy handling;
 * reordering them changes each ordinal, which any ordinal-based code would notice.
 */
package events;

public enum DriverAction {

    EXIT,
    SHOW_MESSAGE_DETAILS,
    REQUEST_HEATMAP_UPDATES,
    REQUEST_DRIVERS_UPDATES,
    SWITCH_DRIVER_STATUS,
    BACK_TO_TRIP,
    SWITCH_TRAFFIC_STATE,
    SOS_REQUESTED,
    SHOW_SCHEDULED_JOBS,
    SHOW_WALLET,
    SHOW_WORKING_RADIUS,
    ADD_CREDIT,
    CANCEL_RUNNING_ORDER,
    ADD_ORDER_TO_CALENDAR,
    BACKGROUND_RESTRICTIONS_RESOLVE_AGREED,
    ENABLE_PUSH_NOTIFICATIONS,
    LOCATION_POLICY_ACCEPTED
}
