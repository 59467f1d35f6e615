package api;

/**
 * A payment the API reports, with its state (MultiFunction 24 waits until it is no longer
 * processing); domain.PaymentDetails is the one the API details.
 */
public class Payment {
    public PaymentStatus status;

    public Payment(PaymentStatus status) {
        this.status = status;
    }
}
