package payment;

import core.AppContext;

import model.Money;

/**
 * The screen where the driver enters the amount the passenger pays for an order
 * (app.screen.factory.ScreenSupplier kinds 1 and 2): it starts from the order's amount and keeps
 * the stamp of the order's snapshot (null without one), so the payment is tied to that version.
 */
public final class PaymentAmountScreen extends screen.Screen {
    public final Money orderAmount;
    public final Long snapshotStamp;
    /** The amount entered so far; the order's amount until the driver changes it. */
    public Money amount;

    public PaymentAmountScreen(AppContext appContext, Money orderAmount, Long snapshotStamp) {
        super(appContext);
        this.orderAmount = orderAmount;
        this.snapshotStamp = snapshotStamp;
        this.amount = orderAmount;
    }
}
