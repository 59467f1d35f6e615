/*
 * Consumer for a TaxiRidePresenter's working radius. Mode 0 applies a new distance to the
 * presenter's WorkingRadius and shows it, and the other modes forward a flag that enables or
 * disables the increase or decrease control.
 */
package app.orders2;

import app.ui.command.WorkingRadiusCommand;
import radius.WorkingRadius;
import io.reactivex.rxjava3.functions.Consumer;

// mode 0 takes a new radius value, mode 1 and the rest toggle increasing and decreasing
public final class WorkingRadiusConsumer implements Consumer {

    public final int mode;
    public final TaxiRidePresenter owner;

    public WorkingRadiusConsumer(TaxiRidePresenter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void accept(final Object value) {
        switch (mode) {
            case 0: {
                Long radius = (Long) value;
                // A null value fails here with a NullPointerException from unboxing, before
                // anything is changed.
                long distance = radius;
                WorkingRadius workingRadius = owner.workingRadius;
                // The distance is stored before recalculate and refresh so both use the new value,
                // and only after that is the view told.
                workingRadius.distance = distance;
                workingRadius.recalculate();
                workingRadius.refresh(true, true);
                owner.send(WorkingRadiusCommand.UPDATE_WORKING_RADIUS_VALUE, radius);
                return;
            }
            case 1: {
                Boolean enabled = (Boolean) value;
                owner.send(WorkingRadiusCommand.ENABLE_WORKING_RADIUS_INCREASING, enabled);
                return;
            }
            default: {
                Boolean enabled = (Boolean) value;
                owner.send(WorkingRadiusCommand.ENABLE_WORKING_RADIUS_DECREASING, enabled);
                return;
            }
        }
    }
}
