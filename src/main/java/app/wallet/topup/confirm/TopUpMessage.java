package app.wallet.topup.confirm;

import app.ui2.TopUpConfirmAction;
import app.wallet.event.WalletScreenEvent;

import java.util.function.Supplier;

/**
 * A text of the top-up confirmation screen, by kind: 0 the payment app's link, whose dialog button
 * opens it (the OPEN_PAYMENT_APP event), 3 a message shown in the screen's message bar (the text).
 */
public final class TopUpMessage implements Supplier {

    public final String text;
    public final int kind;

    public TopUpMessage(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new WalletScreenEvent(TopUpConfirmAction.OPEN_PAYMENT_APP, text);
            case 3:
                return text;
            default:
                throw new IllegalStateException("TopUpMessage kind " + kind + " is unknown");
        }
    }
}
