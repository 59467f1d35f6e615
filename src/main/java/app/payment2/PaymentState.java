/*
 * Payment screen state on PresenterBase: the constructor only hands over the host, so the three
 * binding fields stay null until assigned.
 */
package app.payment2;

import binding.PresenterBase;

import binding.PresenterHost;
import binding.SwitchBinding;
import binding.TextBinding2;

public final class PaymentState extends PresenterBase {
    public TextBinding2 paymentHandler;
    public SwitchBinding navigationHandler;
    public TextBinding2 dialogHandler;

    public PaymentState(PresenterHost host) {
        super(host);
    }
}
