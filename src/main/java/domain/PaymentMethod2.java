package domain;

/**
 * The ways a driver can top up the wallet. The order is the top-up order of the wallet's payment
 * methods less the coupon: the wallet form reads ordinal 4 (BY_MTN, which asks for registration)
 * and 6 (BY_MPESA, which asks for verification).
 */
public enum PaymentMethod2 implements PaymentMethod {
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
