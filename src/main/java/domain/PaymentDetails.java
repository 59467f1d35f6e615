package domain;

import api.PaymentStatus;
import model.PaymentId;

/** A payment order as the payment API details it: id, amount (minor units), currency, code, status. */
public final class PaymentDetails {
    public final PaymentId id;
    public final long amount;
    public final String currency;
    public final String code;
    public final PaymentStatus status;

    public PaymentDetails(PaymentId id, long amount, String currency, String code, PaymentStatus status) {
        this.id = id;
        this.amount = amount;
        this.currency = currency;
        this.code = code;
        this.status = status;
    }
}
