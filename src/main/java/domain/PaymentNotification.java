package domain;

import payments.PaymentOrder;

/** A push about a payment order (paid, expired ...): the order and its payment as the payment API details it. */
public final class PaymentNotification {
    public final PaymentOrder order;
    public final PaymentDetails payment;

    public PaymentNotification(PaymentOrder order, PaymentDetails payment) {
        this.order = order;
        this.payment = payment;
    }
}
