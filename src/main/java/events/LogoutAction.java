/*
 * Enumerates logout-screen actions, including account deletion and profile selection.
 */
package events;

public enum LogoutAction {

    EXIT,
    LOGOUT_CONFIRMED,
    CONFIRM_DELETE_ACCOUNT,
    SELECT_PROFILE_ITEM;
}
