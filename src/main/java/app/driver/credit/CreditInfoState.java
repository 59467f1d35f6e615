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

    public CreditInfoState(PresenterHost host) {
        super(host);
    }
}
