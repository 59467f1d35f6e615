package app.wallet.result;

import app.screen.toolbar.ToolbarScreen;

import binding.PresenterHost;
import binding.TextBinding;

/** Bindings of the wallet's result screen; ScreenFlow (type 4) builds the action button. */
public final class ResultScreen extends ToolbarScreen {

    public TextBinding actionButton;

    public ResultScreen(PresenterHost host) {
        super(host);
    }
}
