package app.contact;

/** What the user does on the contact settings (profile) screen. */
public enum ContactSettingsAction {
    EXIT,
    SAVE,
    EDIT_AVATAR,
    NAME_CHANGED,
    SELECT_REGION,
    NATIONAL_NUMBER_CHANGED,
    EMAIL_CHANGED,
    SELECT_EMERGENCY_REGION,
    EMERGENCY_NATIONAL_NUMBER_CHANGED,
    DELETE_ACCOUNT,
    LOGOUT_REQUESTED,
    SET_IMAGE,
    RETRY_SAVE,
    OPEN_APP_SETTINGS,
    TAKE_PHOTO,
    LOGOUT,
    CHOOSE_FROM_GALLERY,
    REMOVE_PHOTO
}
