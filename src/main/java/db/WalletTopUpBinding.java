package db;

import screens.ViewField;
import toolbar.ToolbarView;

/** The views of the wallet top-up confirmation screen. */
public final class WalletTopUpBinding {
    public final ToolbarView toolbar = new ToolbarView();
    public final ViewField amountLabel = new ViewField();
    public final ViewField feeLabel = new ViewField();
    public final ViewField confirmButton = new ViewField();
}
