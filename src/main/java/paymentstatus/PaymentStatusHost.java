package paymentstatus;

/**
 * The screen that shows how the order was paid (DriverPaymentStatusActivity): the amount, whether
 * it was paid in full, in part or not at all, the description, the tips and the action button.
 */
public interface PaymentStatusHost {
}
