package timecheck;

import binding.PresenterHost;

/**
 * The view state of the time check screen (variant 15), the app.orders.ScreenState its presenter
 * (TimeSyncPresenter) sets up: app.screen.ScreenFeature builds it and assigns the bindings it picks;
 * the state's own ones (progress, status, the device time and the settings label) it picks itself.
 */
public final class TimeCheckPresenter extends app.orders.ScreenState {

    public binding.ActionButtonBinding closeButton;
    public binding.ButtonBinding progressView;
    public binding.TextBinding resultText;
    public binding.TextBinding serverTimeText;
    public binding.TextBinding timeZoneText;
    public binding.TextBinding differenceText;
    public binding.ActionButtonBinding settingsButton;
    public binding.ActionButtonBinding verifyButton;

    public TimeCheckPresenter(PresenterHost host) {
        super(host);
        progress = new binding.ElementBinding(this, view -> binding.NamedView.find(view, "progress_view"));
        // The close button stays hidden and disabled: the page closes itself once the clock is right.
        status = new binding.ElementBinding(this, view -> binding.NamedView.find(view, "close_button"));
        // The device time goes where the check shows it (SHOW_INCORRECT_TIMEZONE labels or hides it).
        drivers = new binding.TextBinding2(this, view -> binding.NamedView.find(view, "difference_text"));
        rides = new binding.TextBinding2(this, view -> binding.NamedView.find(view, "sync_time_settings_button"));

    }
}
