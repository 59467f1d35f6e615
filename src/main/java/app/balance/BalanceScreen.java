package app.balance;

import core.AppContext;
import phone.PhoneCode;
import screen.Screen;

/**
 * The base of the balance screens that take a phone number: it keeps the phone code picked last and
 * sends each command to the view (ActionConsumer kind 18 stores a newly picked code and shows it).
 */
public abstract class BalanceScreen extends Screen {
    /** The phone code picked last; null until one is picked. */
    public PhoneCode phoneCode;

    protected BalanceScreen(AppContext appContext) {
        super(appContext);
    }

    /** Sends {@code action} with {@code value} to the view, or keeps it until a view is attached. */
    public void perform(Enum action, Object value) {
        sendCommandWithArg(action, value);
    }
}
