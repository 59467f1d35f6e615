package app.ui.command;

/**
 * Commands the recipient search presenter sends to its view.
 */
public enum SearchCommand {
    REQUEST_INPUT_FOCUS,
    REQUEST_SEARCH_TYPE,
    SET_SEARCH_TYPE,
    REQUEST_PHONE_FROM_CONTACTS,
    SHOW_PROGRESS
}
