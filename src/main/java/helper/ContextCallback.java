package helper;

import app.screen.factory.ScreenContext;
import app.ui2.TransitionType;

import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;

import java.util.function.Consumer;

/**
 * Shows what a screen context opened (ScreenContext.execute): gets the controller id it is kept
 * under and opens its activity. Kind 4: the card entry, sliding in from the bottom.
 */
public final class ContextCallback implements Consumer<Object> {
    public final ScreenContext context;
    public final int kind;

    public ContextCallback(ScreenContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void accept(Object controllerId) {
        if (kind != 4) {
            throw new IllegalStateException("ContextCallback has no kind " + kind);
        }
        context.router.navigateTo(AddCreditCardActivity.class, (Integer) controllerId, TransitionType.FROM_BOTTOM);
    }
}
