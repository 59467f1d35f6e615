package timecheck;

import binding.PresenterBase;
import binding.PresenterHost;

/**
 * The view state of the time check screen (variant 15).
 * app.screen.ScreenFeature builds it and assigns the bindings it picks; the others it builds itself.
 */
public final class TimeCheckPresenter extends PresenterBase {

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

    }
}
