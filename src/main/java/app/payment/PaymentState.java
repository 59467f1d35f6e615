package app.payment;

/**
 * The widget of the identity code screen that shows the payment's state. StateSelector picks it from the
 * activity's lazily made widgets; a screen's binding uses it as its widget.
 */
public interface PaymentState {
}
