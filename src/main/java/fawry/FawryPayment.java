package fawry;

import model.PaymentId;
import payments.PaymentOrder;

/** A Fawry payment order: the reference code the driver pays with at a Fawry outlet. */
public final class FawryPayment extends PaymentOrder {
    public final String code;

    public FawryPayment(PaymentId id, long amount, String currency, String code) {
        super(id, amount, currency);
        this.code = code;
    }
}
