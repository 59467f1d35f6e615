package profileedit;

import binding.PresenterBase;
import binding.PresenterHost;

/**
 * The view state of the profile edit screen (the default variant).
 * app.screen.ScreenFeature builds it and assigns the bindings it picks; the others it builds itself.
 */
public final class ProfileEditPresenter extends profile.ProfileView {

    public binding.TextBinding titleText;
    public binding.ImageBinding photoView;
    public binding.ActionButtonBinding photoButton;
    public binding.SearchFieldBinding nameField;
    public binding.SearchFieldBinding licenseField;
    public final binding.ActionButtonBinding backButton;
    public final binding.ActionButtonBinding actionButton;
    public final views.DialogChannel dialogs;

    public ProfileEditPresenter(PresenterHost host) {
        super(host);
        this.backButton = new binding.ActionButtonBinding(this, view -> binding.NamedView.find(view, "back_button"));
        this.actionButton = new binding.ActionButtonBinding(this, view -> binding.NamedView.find(view, "action_button"));
        this.dialogs = new views.DialogChannel(this);
    }
}
