/*
 * Event kinds for picking a profile: the list of profiles, the selected one and the login button
 * state.
 */
package app.ui.contract;

public enum ProfilePickEvent {

    SHOW_PROFILES,
    SET_SELECTED_PROFILE_ID,
    SET_LOGIN_BUTTON_ENABLED
}
