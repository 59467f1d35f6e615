package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.dispatch3.DriverSessionPresenter;
import app.dispatch5.MainScreenFactory;
import app.orders2.TimeSyncPresenter;
import app.screen.factory.ScreenContext;
import app.timesync.TimeSyncState;
import core.AppContext;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import util.ClockSource;

/** A3.5: binding the time-sync view checks the time zone (starting the sync timer), unbinding stops the timer. */
@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherTest {
    @Test
    public void bindChecksTimeZoneAndUnbindStopsTheTimer() {
        DriverSessionPresenter session = new DriverSessionPresenter(Schedulers.trampoline());
        session.clock = new ClockSource();
        session.clock.sync(System.currentTimeMillis() + 600_000L);
        ScreenContext screens = new ScreenContext(null, new AppContext(RuntimeEnvironment.getApplication()), null);
        TimeSyncPresenter screen = (TimeSyncPresenter) new MainScreenFactory(screens, 14).get();
        CallbackDispatcher dispatcher = new CallbackDispatcher(screen, 4);
        TimeSyncState view = new TimeSyncState() { };

        dispatcher.onComplete(view);
        assertTrue(screen.timeSyncTimer.running);
        dispatcher.onNext(view);
        assertFalse(screen.timeSyncTimer.running);
        assertEquals(0, screen.timeSyncTimer.mode);

        session.clock.sync(System.currentTimeMillis());
        dispatcher.onComplete(view);
        assertTrue(screen.getFinished());
    }
}
