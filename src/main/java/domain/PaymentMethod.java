package domain;

/**
 * How a driver tops the wallet up (TopUpArgs.method), as the top-up screen names it. The ways are the
 * constants of PaymentMethod2 (which implements this), the same ones the gateway is asked with, so a
 * PaymentMethod compares with == against them.
 */
public interface PaymentMethod extends api.PaymentMethod {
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
}
