package task;

import app.screen.factory.ScreenContext;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;
import payment.PaymentCodeViewModel;
import payment.VerificationViewModel;

/**
 * The result of a flow step (ScreenRunner.run), by kind: 3 and 6 the order a payment code screen
 * hands back (Fawry, Pix), a page closed without one cancelling the top-up; 5 the order a verification screen confirmed (MTN, M-Pesa), likewise;
 * 12, 13 and 14 whether the verification screen's code was confirmed;
 * 7 true once the 3-D Secure confirmation arrived.
 */
public final class PaymentTask implements Function<Object, Object> {
    public final ScreenContext context;
    public final int kind;

    public PaymentTask(ScreenContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object apply(Object product) {
        switch (kind) {
            case 3:
            case 6: {
                Object order = ((PaymentCodeViewModel) product).paymentResult;
                return order == null ? Maybe.error(new java.util.concurrent.CancellationException("closed without paying")) : Maybe.just(order);
            }
            case 5: {
                // The order the verification screen was opened with, once its code was confirmed.
                VerificationViewModel verification = (VerificationViewModel) product;
                return verification.codeVerified ? Maybe.just(verification.extra) : Maybe.error(new java.util.concurrent.CancellationException("not confirmed"));
            }
            case 12:
            case 13:
            case 14:
                return Maybe.just(((VerificationViewModel) product).codeVerified);
            case 7:
                return Maybe.just(Boolean.TRUE);
            default:
                throw new IllegalStateException("Unknown payment task kind " + kind);
        }
    }
}
