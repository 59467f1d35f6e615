/*
 * Routes Rx emissions to one of three reactions on a TimeSyncPresenter, chosen by the mode fixed
 * at construction. Mode 0 rechecks the clock whatever arrives. Mode 1 reads a Boolean sync result,
 * rechecks only when it is true, and always hides the progress indicator. Any other mode shows the
 * server time from the presenter's account, when both are present.
 */
package app.orders2;

import model.DriverProfile;
import io.reactivex.rxjava3.functions.Consumer;
import app.time.TimeUtils;
import app.ui.command.TimeSettingsCommand;

public final class ClockCheckConsumer implements Consumer {
    public final int mode;
    public final TimeSyncPresenter presenter;

    public ClockCheckConsumer(TimeSyncPresenter timeSyncPresenter, int i) {
        this.mode = i;
        this.presenter = timeSyncPresenter;
    }

    @Override
    public final void accept(Object obj) {
        boolean booleanValue;
        switch (this.mode) {
            case 0:
                this.presenter.checkTimeZone();
                return;
            case 1:
                // A non-Boolean value fails the cast with ClassCastException, and a null value
                // throws NullPointerException on unboxing.
                booleanValue = ((Boolean) obj).booleanValue();
                TimeSyncPresenter timeSyncPresenter = this.presenter;
                if (booleanValue) {
                    timeSyncPresenter.checkTimeZone();
                }
                timeSyncPresenter.sendCommandWithArg(TimeSettingsCommand.SHOW_PROGRESS, false);
                return;
            default:
                TimeSyncPresenter timeSyncPresenter2 = this.presenter;
                DriverProfile driverProfile = timeSyncPresenter2.account;
                if (!(driverProfile == null || driverProfile.serverTime == null)) {
                    timeSyncPresenter2.sendCommandWithArg(TimeSettingsCommand.SHOW_CORRECT_TIMEZONE, TimeUtils.formatTime(driverProfile.serverTime));
                }
                return;
        }
    }
}
