package app.actions;

/** The commands the balance screen sends its view about the phone code. */
public enum PhoneCodeAction {
    /** Shows the phone code the driver picked (ActionConsumer kind 18). */
    SET_PHONE_CODE
}
