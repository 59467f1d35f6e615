package api;

/** The state of a payment the API reports; WalletTopUpPresenter switches on the ordinal (0 done, 2 rejected, 4 waits for the provider, 7 needs the driver's action). */
public enum PaymentStatus {
    COMPLETED,
    PROCESSING,
    REJECTED,
    CANCELLED,
    PENDING,
    EXPIRED,
    REFUNDED,
    ACTION_REQUIRED,
    /** Still processing, waiting for the card's 3-D Secure check (app.orders2.MultiFunction 24). */
    PROCESSING_3DS
}
