package transaction;

import app.orders.model.OrderKey;

import core.AppContext;

import model.Money;

import screen.Screen;

/**
 * One transaction of the driver's balance history (app.dispatch5.ScreenFactory kinds 1 and 2):
 * opened with the transaction's id; transaction holds the transaction once it is loaded, and the
 * opener reads it when the screen closes (app.dispatch5.DispatchAdapter kinds 1 and 17).
 */
public class TransactionScreen extends Screen {
    public final Money transactionId;
    /** The transaction shown; null until it is loaded. */
    public OrderKey transaction;

    public TransactionScreen(AppContext appContext, Money transactionId) {
        super(appContext);
        this.transactionId = transactionId;
    }
}
