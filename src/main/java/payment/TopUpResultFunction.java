package payment;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.concurrent.CancellationException;

/**
 * Turns a top-up step's screen, once closed (ScreenRouter.run), into what the flow goes on with, by
 * kind. 23: an account details step goes on only when confirmed. 25, 27 (Fawry, Pix): the order the
 * code screen gave; 26 (MTN, M-Pesa): the order the local verification code confirmed. 28 (3-D
 * Secure): true, to wait for the payment, once confirmed. A page closed without any of them fails
 * the top-up: WalletPaymentHandler counts a top-up call that completes as topped up.
 */
public final class TopUpResultFunction implements Function<Object, Object>, Predicate<Object> {
    public final int kind;

    public TopUpResultFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object closed) {
        switch (kind) {
            case 25:
            case 27: {
                Object order = ((PaymentCodeViewModel) closed).paymentResult;
                return order == null ? Maybe.error(new CancellationException("closed without paying")) : Maybe.just(order);
            }
            case 26: {
                VerificationViewModel verification = (VerificationViewModel) closed;
                return verification.codeVerified ? Maybe.just(verification.extra) : Maybe.error(new CancellationException("not confirmed"));
            }
            case 28:
                if (!test(closed)) {
                    throw new CancellationException("3-D Secure not confirmed");
                }
                return Boolean.TRUE;
            default:
                throw new IllegalStateException("Unknown top-up result function kind " + kind);
        }
    }

    @Override
    public boolean test(Object closed) {
        return Boolean.TRUE.equals(((screen.Screen) closed).result);
    }
}
