package providers;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Set;

import session.LocationMonitor;

/**
 * Takes the states a location monitor's provider emits. Kind 28 (app.orders2.LocationAwareScreen):
 * each set of missing location requirements goes to the monitor, which asks the screen for access
 * or closes its location dialog.
 */
public final class LocationStateConsumer implements Consumer {
    public final LocationMonitor monitor;
    public final int kind;

    public LocationStateConsumer(LocationMonitor monitor, int kind) {
        this.monitor = monitor;
        this.kind = kind;
    }

    @Override
    public void accept(Object state) {
        if (kind != 28) {
            throw new IllegalStateException("No location state consumer of kind " + kind);
        }
        monitor.onState((Set) state);
    }
}
