package events;

/**
 * EXIT is declared last here, so its ordinal is 7, not 0.
 */
public enum ProfileAction {

    LICENSE_CHANGED,
    NAME_CHANGED,
    EDIT_IMAGE,
    OBTAIN_IMAGE,
    DELETE_IMAGE,
    GOTO_APP_SETTINGS,
    SAVE,
    EXIT,
    /** The driver asked to contact support after the profile could not be saved. */
    CONTACT_SUPPORT;
}
