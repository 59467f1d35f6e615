/*
 * Holds the driver map screen's widget bindings as public mutable fields that stay null until
 * assigned from outside, plus one dialog channel that the constructor builds around this
 * presenter.
 */
package drivermap;

import binding.PresenterBase;
import binding.PresenterHost;

/**
 * The view state of the driver home map screen (variant 6).
 * app.screen.ScreenFeature builds it and assigns the bindings it picks; the others it builds itself.
 */
public final class DriverMapPresenter extends PresenterBase {

    /**
     * None of the bindings below is set in this class, so a reader that runs before they are
     * assigned gets null.
     */
    public binding.ButtonBinding statusIndicator;
    public binding.ActionButtonBinding exitButton;
    public binding.ButtonBinding noticeView;
    public binding.ButtonBinding statusSwitch;
    public binding.ActionButtonBinding backToTripButton;
    public binding.ListBinding messageList;
    public binding.ButtonBinding restrictionView;
    public binding.TextBinding restrictionReason;
    public binding.TextBinding restrictionUntil;
    public binding.ActionButtonBinding scheduledJobsButton;
    public binding.TextBinding tripsTodayText;
    public binding.TextBinding bonusText;
    public binding.ButtonBinding driversSwitch;
    public binding.ButtonBinding trafficSwitch;
    public binding.ActionButtonBinding workingRadiusButton;
    public binding.TextBinding ratingText;
    public binding.TextBinding hoursText;
    public binding.TextBinding onlineTimeText;
    public binding.TextBinding earningsText;
    public binding.TextBinding balanceText;
    public binding.ButtonBinding heatmapSwitch;
    public binding.ActionButtonBinding sosButton;
    public binding.ActionButtonBinding walletButton;
    public final views.DialogChannel dialogs;

    public DriverMapPresenter(PresenterHost host) {
        super(host);
        // The channel is made after super(host) returns, so it receives a presenter whose base
        // part is already set up; being final, it stays the same for the presenter's life.
        this.dialogs = new views.DialogChannel(this);
    }
}
