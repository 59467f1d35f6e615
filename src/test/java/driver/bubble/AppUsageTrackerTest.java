package driver.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import app.dispatch3.DriverSessionPresenter;
import app.model.Location;
import app.network.EndpointRegistry;
import backend.BackendServer;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lanviren.taxi.driver.AppStart;
import java.time.Duration;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A5.14: the session's usage tracker sets foreground/bubble keys at once and uptime/no-location keys every 30 s. */
@RunWith(RobolectricTestRunner.class)
public class AppUsageTrackerTest {
    @Test
    public void crashKeysFollowForegroundTicksAndLocations() throws Exception {
        Map<String, String> keys = FirebaseCrashlytics.getInstance().customKeys;
        keys.clear();
        BackendServer server = AppStart.backend();
        try {
            // Signing in attaches the session's listeners, the usage tracker among them, with a page in front.
            AppStart.knownDriver();
            assertEquals("true", keys.get("APP_ACTIVITY_IN_FOREGROUND"));
            assertEquals("false", keys.get("BUBBLE_IS_ENABLED"));
            assertTrue(keys.containsKey("APP_ALIVE_TIME"));
            assertFalse(keys.containsKey("APP_TIME_WITHOUT_LOCATIONS"));

            DriverSessionPresenter.current().onLocationChanged(new Location(52.5, 13.4, 1000));
            keys.remove("APP_ALIVE_TIME");
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            assertTrue(keys.containsKey("APP_ALIVE_TIME"));
            assertTrue(keys.containsKey("APP_TIME_WITHOUT_LOCATIONS"));

            // The connection leaving the session detaches the tracker: no more ticks.
            server.close();
            AppStart.await(() -> !DriverSessionPresenter.current().isConnected());
            keys.clear();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            assertTrue(keys.isEmpty());
        } finally {
            server.close();
            System.clearProperty(EndpointRegistry.SETTING);
        }
    }
}
