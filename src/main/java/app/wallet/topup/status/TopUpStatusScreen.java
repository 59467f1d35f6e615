/*
 * Groups the top-up status screen's bindings: an image, three texts and a done button. They sit on
 * a PresenterBase built from the host.
 */
package app.wallet.topup.status;

import app.ui.binding.ImageBinding;

import binding.PresenterBase;
import binding.PresenterHost;
import binding.TextBinding;
import binding.TextBinding2;

/** Bindings of the top-up status screen; ScreenFlow (type 8) builds them. */
public final class TopUpStatusScreen extends PresenterBase {

    public ImageBinding statusImage;
    public TextBinding2 amountText;
    public TextBinding2 statusText;
    public TextBinding2 descriptionText;
    public TextBinding doneButton;

    /**
     * The constructor sets none of the bindings, so all five fields stay null until they are
     * assigned afterwards.
     */
    public TopUpStatusScreen(PresenterHost host) {
        super(host);
    }
}
