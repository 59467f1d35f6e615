package commands;

/** The command types of the recipient search screen, in the order ScreenFeature.reducePrimaryAction reads the ordinals. */
public enum RecipientSearchCommandType {
    SHOW_PROGRESS,
    SET_SEARCH_TYPE,
    REQUEST_SEARCH_TYPE,
    REQUEST_PHONE_FROM_CONTACTS,
    REQUEST_INPUT_FOCUS,
    SET_RECIPIENTS,
    SHOW_EMPTY
}
