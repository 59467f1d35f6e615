package commands;

import payments.PaymentInfo;

/** What the payment status screen shows: the payment, its description and badge, and the tips. */
public final class PaymentStatus {
    public final PaymentInfo payment;
    public final String description;
    public final String badge;
    public final int tips;

    public PaymentStatus(PaymentInfo payment, String description, String badge, int tips) {
        this.payment = payment;
        this.description = description;
        this.badge = badge;
        this.tips = tips;
    }
}
