package driverstate;

import domain.DriverState;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Follows whether the driver is at work: active while the driver's state is one of ACTIVE_STATES.
 * The owner sets active from each new state and calls update, which publishes changes only.
 */
public final class StatusWatcher {
    /** Every state but OFFLINE. */
    public static final Set<DriverState> ACTIVE_STATES = Collections.unmodifiableSet(
            EnumSet.of(DriverState.ONLINE, DriverState.BUSY, DriverState.BUSY_AVAILABLE_FOR_JOB));

    public boolean active;
    /** Starts inactive. */
    public final BehaviorSubject<Boolean> activeChanges = BehaviorSubject.createDefault(false);

    public synchronized void update() {
        if (activeChanges.getValue() != active) {
            activeChanges.onNext(active);
        }
    }
}
