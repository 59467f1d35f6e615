package amountconfirm;

import binding.PresenterBase;
import binding.PresenterHost;

/**
 * The view state of the amount confirm screen (variant 7).
 * app.screen.ScreenFeature builds it and assigns the bindings it picks; the others it builds itself.
 */
public final class AmountConfirmPresenter extends PresenterBase {

    public binding.TextBinding titleText;
    public binding.TextBinding subtitleText;
    public binding.AmountInputBinding amountInput;
    public binding.ActionButtonBinding confirmButton;
    public final binding.ActionButtonBinding backButton;
    public final views.DialogChannel dialogs;
    public final views.ProgressOverlay progress;

    public AmountConfirmPresenter(PresenterHost host) {
        super(host);
        this.backButton = new binding.ActionButtonBinding(this, view -> binding.NamedView.find(view, "back_button"));
        this.dialogs = new views.DialogChannel(this);
        this.progress = new views.ProgressOverlay(this);
    }
}
