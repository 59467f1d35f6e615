package app.wallet.topup.confirm;

import android.app.Activity;

import app.data.DialogController;
import app.ui.binding.LoadAction;
import app.ui.common.MessageBar;
import app.ui.common.ProgressOverlay;

import binding.DataBinding;
import binding.PresenterHost;
import binding.TextBinding2;
import binding.ViewBinding;

import com.lanviren.taxi.driver.R;

import db.WalletTopUpBinding;

/**
 * Bindings of the top-up confirmation screen (ScreenFlow type 7): the back button, dialogs, progress
 * and message bar are built here, ScreenFlow builds the title, amount, summary and confirm button.
 * It is the wallet top-up's binding too (WalletTopUpPresenter sets its toolbar and labels).
 */
public final class TopUpConfirmScreen extends WalletTopUpBinding {

    public final ViewBinding backButton = new ViewBinding(this, host -> ((Activity) host).findViewById(R.id.wallet_topup_back_button));
    public final DialogController dialogs = new DialogController(this);
    public final ProgressOverlay progress = new ProgressOverlay(this);
    public final MessageBar snackbar = new MessageBar(this);
    public TextBinding2 title;
    public TextBinding2 amountText;
    public DataBinding summaryList;
    /** The confirm button with the total; hides WalletTopUpBinding's plain confirmButton field. */
    public LoadAction confirmButton;

    public TopUpConfirmScreen(PresenterHost host) {
        super(host);
    }
}
