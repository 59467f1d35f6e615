package payments;

import model.PaymentId;

/**
 * A payment order the payment API created for a top-up: its id and the amount (minor units) in
 * its currency. Code payments (Fawry, Pix) come as subclasses carrying the code to pay with.
 */
public class PaymentOrder {
    public final PaymentId id;
    public final long amount;
    public final String currency;

    public PaymentOrder(PaymentId id, long amount, String currency) {
        this.id = id;
        this.amount = amount;
        this.currency = currency;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + id + ", " + amount + " " + currency + ")";
    }
}
