package domain;

import payments.PaymentOrder;

/** A push about a payment order (paid, expired ...). */
public final class PaymentNotification {
    public final PaymentOrder order;
    public final String message;

    public PaymentNotification(PaymentOrder order, String message) {
        this.order = order;
        this.message = message;
    }
}
