package app.wallet.topup.confirm;

import events.SessionEvent;
import events.TopUpActionType;

import java.util.function.Supplier;

/**
 * A text of the top-up confirmation screen, by kind: 0 the payment app's link, whose dialog button
 * opens it (the OPEN_URL event), 3 a message shown in the screen's message bar (the text).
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
                return new SessionEvent(TopUpActionType.OPEN_URL, text);
            case 3:
                return text;
            default:
                throw new IllegalStateException("TopUpMessage kind " + kind + " is unknown");
        }
    }
}
