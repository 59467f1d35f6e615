package balance;

import core.AppContext;

import model.Amount;
import model.Money;

import screen.Screen;

/**
 * The balance of one of the driver's accounts (app.dispatch5.ScreenFactory kinds 0 and default):
 * opened with the account's id; balance holds the balance once it is known, and the opener reads it
 * when the screen closes (app.dispatch5.DispatchAdapter kinds 0 and 20).
 */
public class BalanceScreen extends Screen {
    public final Money accountId;
    /** The account's balance; null until it is known. */
    public Amount balance;

    public BalanceScreen(AppContext appContext, Money accountId) {
        super(appContext);
        this.accountId = accountId;
    }
}
