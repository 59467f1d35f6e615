package db;

import screens.ViewField;
import toolbar.ToolbarView;

/** The views of the wallet top-up confirmation screen. */
public abstract class WalletTopUpBinding extends binding.PresenterBase {
    public final ToolbarView toolbar = new ToolbarView();
    public final ViewField amountLabel = new ViewField();
    public final ViewField feeLabel = new ViewField();
    public final ViewField confirmButton = new ViewField();

    /** The view state of the wallet top-up screen (app.wallet.topup.confirm.TopUpConfirmScreen). */
    protected WalletTopUpBinding(binding.PresenterHost host) {
        super(host);
    }
}
