package screenevents;

/** The actions of the documents screen's events. */
public enum DocumentAction {
    GOTO_APP_SETTINGS,
    SHOW_DOCUMENT_IMAGE,
    OBTAIN_IMAGE,
    DELETE_DOCUMENT,
    LOGOUT_CONFIRMED,
    SET_DOCUMENT_TEXT
}
