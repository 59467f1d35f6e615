package extras;

import events.PaymentCodeEvent;
import payment.PaymentCodeViewModel;

import java.util.function.Consumer;

/** Takes the extra a screen was opened with, by kind. 11: a payment code that replaces the stored one. */
public final class ExtraConsumer implements Consumer<Object> {
    public final PaymentCodeViewModel model;
    public final int kind;

    public ExtraConsumer(PaymentCodeViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void accept(Object extra) {
        if (kind == 11) {
            model.paymentCode = (String) extra;
            model.setState(PaymentCodeEvent.SET_CODE, model.paymentCode);
            // Taken once: a code regenerated since stays when the page comes back.
            model.extra = null;
        } else {
            throw new IllegalStateException("Unknown extra consumer kind " + kind);
        }
    }
}
