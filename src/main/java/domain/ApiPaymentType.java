package domain;

/** The payment types of the payment API; ordinal 2 (BY_FAWRY) and 8 (BY_PIX) come with a payment code. */
public enum ApiPaymentType {
    BY_CARD,
    BY_NATIVE_APPLE_PAY,
    BY_FAWRY,
    BY_GOPAY,
    BY_MTN,
    BY_STRIPE_APPLE_PAY,
    BY_MPESA,
    BY_ZAIN_CASH,
    BY_PIX,
    BY_DANA_E_WALLET
}
