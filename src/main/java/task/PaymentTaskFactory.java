package task;

import app.screen.factory.ScreenContext;
import model.Money;

import java.util.function.Supplier;

/**
 * Builds the account page of the top-up's Change for a wallet account (money), by kind: 0 Fawry's
 * account details, 1 the Pix details (payment.PaymentDetailsScreen).
 */
public final class PaymentTaskFactory implements Supplier<Object> {
    public final ScreenContext context;
    public final Money money;
    public final int kind;

    public PaymentTaskFactory(ScreenContext context, Money money, int kind) {
        this.context = context;
        this.money = money;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new payment.PaymentDetailsScreen(context.appContext, String.valueOf(money), kind == 0 ? "BY_FAWRY" : "BY_PIX");
    }
}
