package pix;

import model.PaymentId;
import payments.PaymentOrder;

/** A Pix payment order: the copy-and-paste Pix code the driver pays with. */
public final class PixPayment extends PaymentOrder {
    public final String code;

    public PixPayment(PaymentId id, long amount, String currency, String code) {
        super(id, amount, currency);
        this.code = code;
    }
}
