package request;

import app.screen.factory.ScreenContext;
import io.reactivex.rxjava3.core.Single;
import model.Money;
import model.PaymentId;

import java.util.function.Supplier;

/**
 * Builds the screen a top-up outcome needs, by kind: 0 the Fawry code screen and 1 the Pix code
 * screen (the code, the order id and the order request that regenerates the code); 4 the code
 * confirmation of a Flocash (MTN, M-Pesa) payment, with the order it confirms.
 */
public final class PaymentCall implements Supplier<Object> {
    public final ScreenContext context;
    public final String code;
    public final Money money;
    public final Object extra;
    public final int kind;

    public PaymentCall(ScreenContext context, String code, Money money, Object extra, int kind) {
        this.context = context;
        this.code = code;
        this.money = money;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public Object get() {
        PaymentId orderId = code == null ? null : new PaymentId(code);   // a code's order goes by its code (MultiFunction 26, 27)
        switch (kind) {
            case 0:
            case 1:
                // The payment code screens as the app's payment screen supplier builds them (0 Fawry, 1 Pix),
                // opened with the code to pay (shown as the screen resumes).
                screen.Screen codeScreen = (screen.Screen) new app.dispatch5.PaymentScreenSupplier(context, code, orderId, (Single) extra, kind).get();
                codeScreen.extra = code;
                return codeScreen;
            case 4: {
                // The local verification code screen, as the app's screen factory builds it, opened with
                // the order it confirms (the charge's reference and amount).
                screen.Screen verification = (screen.Screen) new app.dispatch5.MainScreenFactory(context, 3).get();
                String[] parts = String.valueOf(money).split(" ");
                verification.extra = new payments.PaymentOrder(orderId, Long.parseLong(parts[0]), parts.length > 1 ? parts[1] : null);
                return verification;
            }
            default:
                throw new IllegalStateException("Unknown payment call kind " + kind);
        }
    }
}
