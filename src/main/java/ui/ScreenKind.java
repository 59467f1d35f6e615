package ui;

/** What a phone number screen (ui.PhoneNumberState) is opened for. */
public enum ScreenKind {
    GET_IN_TOUCH
}
