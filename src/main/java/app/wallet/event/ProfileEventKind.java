package app.wallet.event;

/** Commands of the wallet's profile form. Dispatched by ordinal: keep the order. */
public enum ProfileEventKind {
    SET_TITLE,
    SET_REGION,
    SET_NATIONAL_NUMBER,
    SET_NAME,
    SET_SURNAME,
    SET_EMAIL,
    SHOW_FIELD_ERROR,
    SHOW_PROGRESS,
    SHOW_ERROR
}
