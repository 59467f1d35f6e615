package driver.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import app.dispatch3.DriverSessionPresenter;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;
import java.time.Duration;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The session's usage tracker sets foreground/bubble/driver-state keys at once and uptime/no-location keys every 30 s. */
@RunWith(RobolectricTestRunner.class)
public class AppUsageTrackerTest {
    @Rule public final AppStart.Backend backend = new AppStart.Backend();

    @Test
    public void crashKeysFollowForegroundTicksAndLocations() throws Exception {
        Map<String, String> keys = FirebaseCrashlytics.getInstance().customKeys;
        keys.clear();
        DriverApp app = DriverApp.getInstance();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // Signing in attaches the session's listeners, the usage tracker among them, with a page in front.
        AppStart.knownDriver();
        assertEquals("true", keys.get("APP_ACTIVITY_IN_FOREGROUND"));
        assertEquals("false", keys.get("BUBBLE_IS_ENABLED"));
        assertTrue(keys.containsKey("APP_ALIVE_TIME"));
        assertTrue(keys.containsKey("DRIVER_STATUS")); // the driver's state came
        assertFalse(keys.containsKey("APP_TIME_WITHOUT_LOCATIONS"));

        // The device's first fix; 30 s later the tick tells the time since it.
        android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(59.437);
        fix.setLongitude(24.754);
        fix.setTime(System.currentTimeMillis());
        fix.setAccuracy(10);
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        keys.remove("APP_ALIVE_TIME");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(keys.containsKey("APP_ALIVE_TIME"));
        assertTrue(keys.containsKey("APP_TIME_WITHOUT_LOCATIONS"));
        // The driver leaves the app.
        AppStart.leaveApp();
        assertEquals("false", keys.get("APP_ACTIVITY_IN_FOREGROUND"));

        // The connection leaving the session detaches the tracker: no more ticks.
        backend.server.close();
        AppStart.await(() -> !DriverSessionPresenter.current().isConnected());
        keys.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(keys.isEmpty());
    }
}
