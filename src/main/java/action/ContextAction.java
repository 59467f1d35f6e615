package action;

import app.screen.factory.ScreenContext;

import java.util.function.Supplier;

/**
 * What a screen context opens (ScreenContext.execute). Kind 22: the card entry (shown in
 * AddCreditCardActivity) of an offer that needs a payment card, or of the cards page.
 */
public final class ContextAction implements Supplier<Object> {
    public final ScreenContext context;
    public final int kind;

    public ContextAction(ScreenContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 22) {
            return new screens.CardFormScreen(context.appContext);
        }
        throw new IllegalStateException("ContextAction has no kind " + kind);
    }
}
