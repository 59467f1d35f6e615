package model;

import proto.PaymentRecord;

/** A payment of an order that the server reports as new or changed. */
public final class PaymentEvent {
    public final Money orderId;
    public final PaymentRecord payment;

    public PaymentEvent(Money orderId, PaymentRecord payment) {
        this.orderId = orderId;
        this.payment = payment;
    }
}
