package app.wallet.topup.methods;

import binding.DataBinding;
import binding.PresenterBase;
import binding.PresenterHost;
import binding.TextBinding;

/** Bindings of the top-up methods screen; ScreenFlow (type 6) builds them. */
public final class TopUpMethodsScreen extends PresenterBase {

    public TextBinding backButton;
    public TextBinding closeButton;
    public DataBinding methodList;

    public TopUpMethodsScreen(PresenterHost host) {
        super(host);
    }
}
