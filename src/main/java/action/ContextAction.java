package action;

import app.screen.factory.ScreenContext;

import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;

import java.util.function.Supplier;

/**
 * What a screen context opens (ScreenContext.execute). Kind 22: the card entry of an offer that
 * needs a payment card; the card form has no presenter of its own, so the opened entry is the
 * activity that holds the form (AddCreditCardActivity).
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
            return AddCreditCardActivity.class;
        }
        throw new IllegalStateException("ContextAction has no kind " + kind);
    }
}
