package paymentnames;

import java.util.Locale;

import payments.PaymentMethod;

/** The keys of the payment methods' names in the texts (BY_GOPAY -> gopay). */
public final class PaymentMethodNames {

    private PaymentMethodNames() {
    }

    public static String key(PaymentMethod method) {
        String name = method.name();
        if (name.startsWith("BY_")) {
            name = name.substring(3);
        }
        return name.toLowerCase(Locale.ROOT);
    }

    /** The name of the payment method as the driver knows it (BY_GOPAY -> GoPay). */
    public static String nameOf(PaymentMethod method) {
        switch (method) {
            case BY_COUPON:
                return "Coupon";
            case BY_CARD:
                return "Card";
            case BY_NATIVE_APPLE_PAY:
            case BY_STRIPE_APPLE_PAY:
                return "Apple Pay";
            case BY_PIX:
                return "Pix";
            case BY_GOPAY:
                return "GoPay";
            case BY_MTN:
                return "MTN Mobile Money";
            case BY_MPESA:
                return "M-Pesa";
            case BY_ZAIN_CASH:
                return "Zain Cash";
            case BY_FAWRY:
                return "Fawry";
            case BY_DANA_E_WALLET:
                return "DANA";
            default:
                return key(method);
        }
    }
}
