package domain;

/**
 * A way to top up the wallet, as the top-up screens name it. The ways are the constants of
 * PaymentMethod2 (which implements this), so a TopUpMethod compares with == against them.
 */
public interface TopUpMethod {
    PaymentMethod2 BY_CARD = PaymentMethod2.BY_CARD;
    PaymentMethod2 BY_NATIVE_APPLE_PAY = PaymentMethod2.BY_NATIVE_APPLE_PAY;
    PaymentMethod2 BY_PIX = PaymentMethod2.BY_PIX;
    PaymentMethod2 BY_GOPAY = PaymentMethod2.BY_GOPAY;
    PaymentMethod2 BY_MTN = PaymentMethod2.BY_MTN;
    PaymentMethod2 BY_STRIPE_APPLE_PAY = PaymentMethod2.BY_STRIPE_APPLE_PAY;
    PaymentMethod2 BY_MPESA = PaymentMethod2.BY_MPESA;
    PaymentMethod2 BY_ZAIN_CASH = PaymentMethod2.BY_ZAIN_CASH;
    PaymentMethod2 BY_FAWRY = PaymentMethod2.BY_FAWRY;
    PaymentMethod2 BY_DANA_E_WALLET = PaymentMethod2.BY_DANA_E_WALLET;

    /** The method's name, as the API spells it. */
    String name();
}
