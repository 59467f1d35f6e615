package payments;

import model.Amount;

/** A trip's payment: the amount due, the amount paid and its status. */
public final class PaymentInfo {
    public final Amount amount;
    public final Amount paid;
    public final api.PaymentStatus status;

    public PaymentInfo(Amount amount, Amount paid, api.PaymentStatus status) {
        this.amount = amount;
        this.paid = paid;
        this.status = status;
    }
}
