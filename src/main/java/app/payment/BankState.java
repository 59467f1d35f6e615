package app.payment;

/**
 * The widget of the sign-in status screen that shows the bank details' state. StateSelector picks it from the
 * activity's lazily made widgets; a screen's binding uses it as its widget.
 */
public interface BankState {
}
