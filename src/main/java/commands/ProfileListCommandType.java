package commands;

/** The command types of the profile list screen. */
public enum ProfileListCommandType {
    SET_DESCRIPTION,
    SET_ITEMS,
    REQUEST_CONFIRM_LEAVE,
    SHOW_PROGRESS,
    SHOW_ATTENTION,
    SHOW_PROFILE_INFO
}
