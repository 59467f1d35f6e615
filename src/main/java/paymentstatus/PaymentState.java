package paymentstatus;

/** The state the payment status screen shows. */
public enum PaymentState {
    PAID,
    PARTIALLY_PAID,
    NOT_PAID
}
