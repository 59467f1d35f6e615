package app.actions;

/** The commands the MTN payment screen sends its view about the phone code. */
public enum PaymentPhoneCodeAction {
    /** Shows the phone code the driver picked (ActionConsumer kind 19). */
    SET_PHONE_CODE
}
