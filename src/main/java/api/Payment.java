package api;

/** A payment the API reports, with its state (MultiFunction 24 waits until it is no longer processing). */
public final class Payment {
    public String id;
    public PaymentStatus status;

    public Payment(String id, PaymentStatus status) {
        this.id = id;
        this.status = status;
    }
}
