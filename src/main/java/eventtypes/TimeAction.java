package eventtypes;

/** What the contact-manager settings screen (ModePresenter modes other than 0) asks for. */
public enum TimeAction {
    BACK,
    REQUEST_CONTACTS,
    SHOW_NOTIFICATION
}
