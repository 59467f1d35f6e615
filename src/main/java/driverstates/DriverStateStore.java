package driverstates;

import domain.DriverState;
import io.reactivex.rxjava3.core.Observable;
import relays.StateRelay;

/**
 * The driver's working status in the session (offline, online, busy ...): the latest one and its
 * changes. A new observer gets the current status at once; a status equal to the current one is
 * not repeated.
 */
public final class DriverStateStore {
    private final StateRelay<DriverState> states = StateRelay.withDefault(DriverState.OFFLINE);
    private volatile DriverState current = DriverState.OFFLINE;

    public DriverState current() {
        return current;
    }

    public void update(DriverState state) {
        current = state;
        states.emit(state);
    }

    public Observable<DriverState> states() {
        return states.distinctUntilChanged();
    }
}
