package app.payment2;

import app.ui.binding.BaseBinding;

import app.ui.widgets.PresenterHost;
import app.ui.widgets.SwitchBinding;
import app.ui.widgets.TextBinding2;

/**
 * The constructor only forwards host, so all three bindings start null.
 */
public final class PaymentState extends BaseBinding {
    public TextBinding2 paymentHandler;
    public SwitchBinding navigationHandler;
    public TextBinding2 dialogHandler;

    public PaymentState(PresenterHost host) {
        super(host);
    }
}
