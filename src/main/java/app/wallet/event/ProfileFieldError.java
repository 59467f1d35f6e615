package app.wallet.event;

/** Field errors of the profile form. Dispatched by ordinal: keep the order. */
public enum ProfileFieldError {
    INVALID_PHONE,
    EMPTY_PHONE,
    EMPTY_NAME,
    EMPTY_SURNAME,
    INVALID_EMAIL,
    EMPTY_EMAIL
}
