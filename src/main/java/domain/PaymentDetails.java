package domain;

import api.PaymentStatus;
import model.PaymentId;

/** A payment order as the payment API details it: id, amount (minor units), currency, code, status. */
public final class PaymentDetails extends api.Payment {
    public final PaymentId id;
    public final long amount;
    public final String currency;
    public final String code;

    public PaymentDetails(PaymentId id, long amount, String currency, String code, PaymentStatus status) {
        super(status);
        this.id = id;
        this.amount = amount;
        this.currency = currency;
        this.code = code;
    }
}
