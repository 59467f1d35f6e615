package stripe;

import binding.PresenterBase;
import binding.PresenterHost;

/**
 * The view state of the Stripe onboarding screen (variant 13).
 * app.screen.ScreenFeature builds it and assigns the bindings it picks; the others it builds itself.
 */
public final class StripeOnboardingPresenter extends settingsui.SettingsBinding {

    public binding.TextBinding titleText;
    public binding.TextBinding statusText;
    public binding.TextBinding connectedText;
    public binding.ActionButtonBinding stripeButton;
    public binding.ActionButtonBinding alreadyHaveButton;
    public final binding.ActionButtonBinding backButton;
    public final views.DialogChannel dialogs;
    public final views.ProgressOverlay progress;

    public StripeOnboardingPresenter(PresenterHost host) {
        super(host);
        this.backButton = new binding.ActionButtonBinding(this, view -> binding.NamedView.find(view, "back_button"));
        this.dialogs = new views.DialogChannel(this);
        this.progress = new views.ProgressOverlay(this);
    }
}
