package app.driver.credit;

import binding.IconBinding;
import binding.ListBinding;
import binding.PresenterHost;
import binding.TextBinding;
import binding.ToggleBinding;

import binding.PresenterBase;

/**
 * Bindings for the credit info screen. They stay null until CreditInfoFlow.createPresenter fills
 * them for kind 0.
 */
public final class CreditInfoState extends PresenterBase {
    public ToggleBinding transferButton;
    public IconBinding creditBalance;
    public TextBinding infoLabel;
    public ListBinding historyList;
    public ToggleBinding topUpButton;
    /** The toolbar's back button, picked from the host activity. */
    public final ToggleBinding backButton = new ToggleBinding(this, host -> ((android.app.Activity) host).findViewById(com.lanviren.taxi.driver.R.id.driver_credit_info_back_button));
    /** The back button, under the name the balance screen shows its arrow icon in (PaymentPresenter.createView). */
    public final ToggleBinding backArrow = backButton;
    public final widget.DialogWidget dialogs = new widget.DialogWidget(this);
    /** Shows the outcome of payments in the screen's message bar. */
    public final ResultLauncher launcher = new ResultLauncher(this);

    public CreditInfoState(PresenterHost host) {
        super(host);
    }
}
