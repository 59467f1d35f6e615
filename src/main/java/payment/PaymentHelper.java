package payment;

import model.Money;

/** The payment the session waits for: the order it is for. */
public final class PaymentHelper {
    public Money orderId;
}
