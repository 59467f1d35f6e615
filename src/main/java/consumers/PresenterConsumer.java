package consumers;

import io.reactivex.rxjava3.functions.Consumer;
import payment.PaymentFragment;

/** Consumers of a screen's streams, by kind. 19: the payments page shows the loaded payments. */
public final class PresenterConsumer implements Consumer<Object> {
    public final PaymentFragment fragment;
    public final int kind;

    public PresenterConsumer(PaymentFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(Object payments) {
        if (kind == 19) {
            fragment.setState(app.actions.PaymentAction.SHOW_PAYMENTS, payments);
        } else {
            throw new IllegalStateException("Unknown presenter consumer kind " + kind);
        }
    }
}
