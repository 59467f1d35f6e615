package base;

import android.content.Intent;
import android.net.Uri;
import app.screen.factory.ScreenContext;
import io.reactivex.rxjava3.core.Completable;
import payment.VerificationViewModel;

import java.util.function.Supplier;

/**
 * A payment step that needs the driver, by kind. 3: opens the 3-D Secure page (first) in the
 * browser; the step ends with the payment's confirmation (second, a Completable). 4: the code
 * confirmation of an MTN or M-Pesa payment for a wallet account (first) and method (second).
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
            case 3: {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((String) first));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.appContext.context.startActivity(intent);
                return (Completable) second;
            }
            case 4:
                return new VerificationViewModel(context.appContext);
            default:
                throw new IllegalStateException("Unknown payment action kind " + kind);
        }
    }
}
