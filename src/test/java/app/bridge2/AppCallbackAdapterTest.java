package app.bridge2;

import driverstate.ActivityTracker;
import driverstate.StatusWatcher;
import domain.DriverState;
import io.reactivex.rxjava3.observers.TestObserver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A4.31: each driver state updates the StatusWatcher (active unless OFFLINE); an update refreshes the ActivityTracker. */
@RunWith(RobolectricTestRunner.class)
public class AppCallbackAdapterTest {
    @Test
    public void watcherFollowsActiveStatesAndEmitsChangesOnly() {
        StatusWatcher watcher = new StatusWatcher();
        TestObserver<Boolean> changes = watcher.activeChanges.test();
        AppCallbackAdapter onState = new AppCallbackAdapter(watcher, 0);

        onState.accept(DriverState.ONLINE);
        onState.accept(DriverState.BUSY);
        onState.accept(DriverState.OFFLINE);

        changes.assertValues(false, true, false);
    }

    @Test
    public void updateMarksTrackerFresh() {
        ActivityTracker tracker = new ActivityTracker(60_000L);
        TestObserver<Boolean> stale = tracker.stale.test();
        new AppCallbackAdapter(tracker, 3).accept(new Object());
        stale.assertValues(true, false);
    }
}
