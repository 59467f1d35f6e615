package app.wallet.event;

/** Commands of the wallet's contact form. Dispatched by ordinal: keep the order. */
public enum ContactEventKind {
    SHOW_TITLE,
    SET_REGION,
    SET_NATIONAL_NUMBER,
    SET_EMAIL,
    SHOW_FIELD_ERROR,
    SHOW_PROGRESS,
    SHOW_ERROR
}
