package app.wallet.event;

/** Field errors of the contact form: the phone or e-mail invalid or empty. Dispatched by ordinal: keep the order. */
public enum ContactFieldError {
    INVALID_PHONE,
    EMPTY_PHONE,
    INVALID_EMAIL,
    EMPTY_EMAIL
}
