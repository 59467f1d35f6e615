package task;

import app.screen.factory.ScreenContext;
import model.Money;
import payment.VerificationViewModel;

import java.util.function.Supplier;

/**
 * Builds the screen of a wallet registration step for a wallet account (money), by kind: 0 the MTN
 * registration and 1 the M-Pesa verification, both confirmed with a code (VerificationViewModel).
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
        if (kind == 0 || kind == 1) {
            return new VerificationViewModel(context.appContext);
        }
        throw new IllegalStateException("Unknown payment task factory kind " + kind);
    }
}
