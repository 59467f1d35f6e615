package driver.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import app.dispatch3.DriverSessionPresenter;
import app.model.Location;
import app.session.AppState;
import app.session.SessionComponent;
import app.session.SessionContext;
import app.wiring.CrashKeyReporter;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lanviren.taxi.driver.DriverApp;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.time.Duration;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A5.14: the session's usage tracker sets foreground/bubble keys at once and uptime/no-location keys every 30 s. */
@RunWith(RobolectricTestRunner.class)
public class AppUsageTrackerTest {
    @Test
    public void crashKeysFollowForegroundTicksAndLocations() {
        Map<String, String> keys = FirebaseCrashlytics.getInstance().customKeys;
        keys.clear();
        DriverSessionPresenter session = new DriverSessionPresenter(Schedulers.trampoline());
        AppState appState = new AppState();
        appState.foreground = true;
        SessionContext context = new SessionContext(
                new SessionComponent(null, () -> new CrashKeyReporter(FirebaseCrashlytics.getInstance())), null, null, appState);
        AppUsageTracker tracker = new AppUsageTracker((DriverApp) RuntimeEnvironment.getApplication());

        tracker.onAttach(context);
        assertEquals("true", keys.get("APP_ACTIVITY_IN_FOREGROUND"));
        assertEquals("false", keys.get("BUBBLE_IS_ENABLED"));
        assertTrue(keys.containsKey("APP_ALIVE_TIME"));
        assertFalse(keys.containsKey("APP_TIME_WITHOUT_LOCATIONS"));

        session.onLocationChanged(new Location(52.5, 13.4, 1000));
        keys.remove("APP_ALIVE_TIME");
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(keys.containsKey("APP_ALIVE_TIME"));
        assertTrue(keys.containsKey("APP_TIME_WITHOUT_LOCATIONS"));

        tracker.onDetach(context);
        keys.clear();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(keys.isEmpty());
    }
}
