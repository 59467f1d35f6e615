package app.wallet.event;

/** Why a top-up payment failed. Dispatched by ordinal: keep the order. */
public enum TopUpError {
    INVALID_PHONE_NUMBER,
    PAYMENT_FAILED
}
