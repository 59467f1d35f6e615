package paymentscreen;

/**
 * The view of the payment confirmation (DriverPaymentActivity): the amount and its lines, the
 * payment method buttons (card, cash, wallet), change and pay, and the status toggle.
 * PaymentConfirmPresenter casts its view to it.
 */
public interface PaymentView {
}
