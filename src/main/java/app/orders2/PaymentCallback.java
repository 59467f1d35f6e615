package app.orders2;

import app.ui.command.BalanceCommand;
import io.reactivex.rxjava3.functions.Consumer;
import screen.Screen;

/**
 * The error handler of a payment screen's request; the kind says which. Kind 7: a tariff request of
 * the payment screen failed, so the screen's payment-processing dialog is closed.
 */
public final class PaymentCallback implements Consumer<Throwable> {
    public final Object target;
    public final int kind;

    public PaymentCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        switch (kind) {
            case 7:
                ((Screen) target).sendCommand(BalanceCommand.HIDE_PAYMENT_PROCESSING_DIALOG);
                return;
            default:
                throw new IllegalStateException("PaymentCallback kind " + kind + " handles no error");
        }
    }
}
