package amount;

import binding.PresenterBase;
import binding.PresenterHost;

/**
 * The view state of the amount entry screen (variant 3).
 * app.screen.ScreenFeature builds it and assigns the bindings it picks; the others it builds itself.
 */
public final class AmountPresenter extends contactui.ContactBinding {

    public binding.TextBinding titleText;
    public binding.AmountInputBinding amountInput;
    public binding.ActionButtonBinding doneButton;
    public final binding.ActionButtonBinding backButton;

    public AmountPresenter(PresenterHost host) {
        super(host);
        this.backButton = new binding.ActionButtonBinding(this, view -> binding.NamedView.find(view, "back_button"));
    }
}
