/*
 * Job that performs one of three small updates on a DriverSessionPresenter, chosen by index.
 */
package app.ui2;

import java.util.Optional;

import app.task.Job;

import app.dispatch3.DriverSessionPresenter;

public final class ChannelRunnable implements Job {
    public final DriverSessionPresenter owner;
    public final int index;

    public ChannelRunnable(final DriverSessionPresenter owner, final int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch(this.index) {
            case 0:
                DriverSessionPresenter presenter = this.owner;
                // The field is cleared before the empty Optional is emitted, so an observer that
                // reads activeOrder during that emit finds null.
                presenter.activeOrder = null;
                presenter.orderUpdates.emit(Optional.ofNullable(null));
                break;
            case 1:
                this.owner.logger.log("New channels enabled");
                break;
            default:
                // Any index other than 0 or 1 clears the active tariffs.
                this.owner.activeTariffs = null;
        }

    }
}
