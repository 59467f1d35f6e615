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
}
