/*
 * Binds the send-money form's widgets to its presenter: each PropertyBinding gets this layout and
 * a function that takes its widget from the host by casting the host to SendMoneyView.
 */
package sendmoney;

import binding.PresenterBase;
import binding.PresenterHost;
import binding.PropertyBinding;

/** The view state of the send-money form (SendMoneyScreen): the widgets of its SendMoneyView. */
public class SendMoneyLayout extends PresenterBase {
    /**
     * The host passed to these functions must implement SendMoneyView, or the cast throws
     * ClassCastException when a function is applied.
     */
    public final PropertyBinding back = new PropertyBinding(this, host -> ((SendMoneyView) host).back());
    public final PropertyBinding content = new PropertyBinding(this, host -> ((SendMoneyView) host).content());
    public final PropertyBinding title = new PropertyBinding(this, host -> ((SendMoneyView) host).title());
    public final PropertyBinding description = new PropertyBinding(this, host -> ((SendMoneyView) host).description());
    public final PropertyBinding amountInput = new PropertyBinding(this, host -> ((SendMoneyView) host).amountInput());
    public final PropertyBinding sendButton = new PropertyBinding(this, host -> ((SendMoneyView) host).sendButton());
    public final PropertyBinding note = new PropertyBinding(this, host -> ((SendMoneyView) host).note());

    public SendMoneyLayout(PresenterHost host) {
        super(host);
    }
}
