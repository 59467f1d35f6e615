package app.wallet.flow;

import android.app.Activity;

import app.data.DialogController;

import binding.ButtonBinding;
import binding.PresenterBase;
import binding.PresenterHost;
import binding.TextBinding;
import binding.TextBinding2;
import binding.ViewBinding;

import com.lanviren.taxi.driver.R;

/**
 * Bindings of the wallet's code screen (ScreenFlow type 0): the back button and the dialogs are
 * built here, ScreenFlow builds the title, the code input, the error text and the submit button.
 */
public final class ScreenState extends PresenterBase {

    public final ViewBinding backButton = new ViewBinding(this, host -> ((Activity) host).findViewById(R.id.wallet_code_back_button));
    public final DialogController dialogs = new DialogController(this);
    public TextBinding2 title;
    public ButtonBinding codeInput;
    public TextBinding2 errorText;
    public TextBinding submitButton;

    public ScreenState(PresenterHost host) {
        super(host);
    }
}
