package base;

import app.screen.factory.ScreenContext;
import io.reactivex.rxjava3.core.Completable;

import java.util.function.Supplier;

/**
 * A payment step that needs the driver, by kind. 3: the card issuer's 3-D Secure page for the url
 * (first), closing once the payment's confirmation (second, a Completable) arrives. 4: the account
 * details of an MTN or M-Pesa account (first, its number) of the method (second).
 */
public final class PaymentAction implements Supplier<Object> {
    public final ScreenContext context;
    public final Object first;
    public final Object second;
    public final int kind;

    public PaymentAction(ScreenContext context, Object first, Object second, int kind) {
        this.context = context;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 3:
                return new payment.Card3DSecureScreen(context.appContext, (String) first, (Completable) second);
            case 4:
                return new payment.PaymentDetailsScreen(context.appContext, String.valueOf(first), String.valueOf(second));
            default:
                throw new IllegalStateException("Unknown payment action kind " + kind);
        }
    }
}
