package app.payments;

/** The state of a saved payment card: usable, waiting for the provider's acceptance, or expired. */
public enum CardStatus {
    ACTIVE,
    ACCEPTED_PENDING,
    EXPIRED
}
