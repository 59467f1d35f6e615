/*
 * Builds a PaymentDetailsScreen from the context's appContext and the two stored strings, passed
 * in constructor order, on every get call. Both switch branches are identical, so kind does not
 * change the result.
 */
package app.screen.factory;

import payment.PaymentDetailsScreen;

import java.util.function.Supplier;

public final class StringArgScreenSupplier implements Supplier {
    public final String firstArg;
    public final int kind;
    public final ScreenContext owner;
    public final String secondArg;

    public StringArgScreenSupplier(ScreenContext ctx, String a, String b, int k) {
        kind = k; owner = ctx; firstArg = a; secondArg = b;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0 -> {
                return new PaymentDetailsScreen(owner.appContext, firstArg, secondArg);
            }
            default -> {
                return new PaymentDetailsScreen(owner.appContext, firstArg, secondArg);
            }
        }
    }
}
