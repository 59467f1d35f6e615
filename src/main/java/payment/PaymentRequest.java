package payment;

/** A payment to request: whom or what it goes to, and its value. */
public final class PaymentRequest {
    public final Object target;
    public final Object value;

    public PaymentRequest(Object target, Object value) {
        this.target = target;
        this.value = value;
    }
}
