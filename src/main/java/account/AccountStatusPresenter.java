package account;

import binding.PresenterBase;
import binding.PresenterHost;

/**
 * The view state of the account status screen (variant 10).
 * app.screen.ScreenFeature builds it and assigns the bindings it picks; the others it builds itself.
 */
public final class AccountStatusPresenter extends PresenterBase {

    public binding.TextBinding titleText;
    public binding.TextBinding messageText;
    public binding.ActionButtonBinding confirmButton;
    public binding.ActionButtonBinding contactButton;
    public final binding.ActionButtonBinding backButton;
    public final binding.ActionButtonBinding actionButton;
    public final views.ProgressOverlay progress;

    public AccountStatusPresenter(PresenterHost host) {
        super(host);
        this.backButton = new binding.ActionButtonBinding(this, view -> binding.NamedView.find(view, "back_button"));
        this.actionButton = new binding.ActionButtonBinding(this, view -> binding.NamedView.find(view, "action_button"));
        this.progress = new views.ProgressOverlay(this);
    }
}
