package app.orders2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.dispatch3.DriverSessionPresenter;
import app.dispatch5.MainScreenFactory;
import app.screen.factory.ScreenContext;
import core.AppContext;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import util.ClockSource;

/** A10.1: the time-sync screen stays open while the clock is off by more than 180 s and closes once it is synced. */
@RunWith(RobolectricTestRunner.class)
public class TimeSyncPresenterTest {
    @Test
    public void closesWhenTheOffsetComesWithinThreeMinutes() {
        DriverSessionPresenter session = new DriverSessionPresenter(Schedulers.trampoline());
        session.clock = new ClockSource();
        session.clock.offsetChanges.emit(600_000L);
        ScreenContext screens = new ScreenContext(null, new AppContext(RuntimeEnvironment.getApplication()), null);
        TimeSyncPresenter screen = (TimeSyncPresenter) new MainScreenFactory(screens, 14).get();

        screen.checkTimeZone();
        assertFalse(screen.getFinished());
        assertFalse(screen.timeZoneCorrect);

        session.clock.offsetChanges.emit(60_000L);
        session.timeSyncResults.emit(true);
        assertTrue(screen.getFinished());
    }
}
