package commands;

/** The command types of the account status screen, in ScreenFeature.reduceToggleAction order. */
public enum AccountStatusCommandType {
    SET_BLOCKED,
    SHOW_CONTACT,
    SHOW_PROGRESS
}
