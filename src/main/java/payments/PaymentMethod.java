package payments;

/**
 * The ways a driver can top up the wallet, in the wallet's top-up order. Callers read ordinals:
 * BY_GOPAY must stay at 4 and BY_DANA_E_WALLET at 10 (their images and dialog texts are picked by
 * ordinal), and app.wallet.flow.ScreenFlow reads 0 as the coupon and 1 as the card.
 * domain.PaymentMethod2 is the same order less the coupon.
 */
public enum PaymentMethod {
    BY_COUPON,
    BY_CARD,
    BY_NATIVE_APPLE_PAY,
    BY_PIX,
    BY_GOPAY,
    BY_MTN,
    BY_STRIPE_APPLE_PAY,
    BY_MPESA,
    BY_ZAIN_CASH,
    BY_FAWRY,
    BY_DANA_E_WALLET
}
