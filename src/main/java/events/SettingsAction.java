/*
 * Enumerates settings actions, from preorder and filters to job offers.
 */
package events;

public enum SettingsAction {
    EXIT,
    ENABLE_PREORDERS_WHEN_OFFLINE,
    SET_FILTER,
    SHOW_JOB_DETAILS,
    ACCEPT_OFFER,
    REJECT_OFFER,
    ADD_CREDIT,
    ADD_TO_CALENDAR
}
