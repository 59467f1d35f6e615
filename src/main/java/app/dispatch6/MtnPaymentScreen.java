package app.dispatch6;

import core.AppContext;
import phone.PhoneCode;
import screen.Screen;

/**
 * The screen that pays an amount by MTN mobile money: it keeps the amount and the payment method it
 * was opened for and the phone code picked last, and sends each command to the view
 * (ActionConsumer kind 19 stores a newly picked code and shows it). app.dispatch5.ScreenFactory kind 3
 * opens it for a top-up by MTN.
 */
public class MtnPaymentScreen extends Screen {
    /** The amount to pay, as the screen was opened with it. */
    public final Object amount;
    /** The payment method the screen pays by. */
    public final Enum method;
    /** The phone code picked last; null until one is picked. */
    public PhoneCode phoneCode;

    public MtnPaymentScreen(AppContext appContext, Object amount, Enum method) {
        super(appContext);
        this.amount = amount;
        this.method = method;
    }

    /** Sends {@code action} with {@code value} to the view, or keeps it until a view is attached. */
    public void perform(Enum action, Object value) {
        sendCommandWithArg(action, value);
    }
}
