package app.session;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;

import app.dispatch3.DriverSessionPresenter;
import app.state.DriverState;

import backend.BackendServer;

import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The signed-in session from the app's start: the device's fixes go out (through the fixes' filter). */
@RunWith(RobolectricTestRunner.class)
public class SessionFromStartTest {
    private BackendServer backend;
    private DriverApp app;
    private DriverSessionPresenter session;

    @Before
    public void signIn() throws Exception {
        backend = AppStart.backend();
        shadowOf(DriverApp.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppStart.knownDriver();
        app = DriverApp.getInstance();
        session = (DriverSessionPresenter) app.session.presenter;
        AppStart.await(() -> Boolean.TRUE.equals(session.sessionReady.blockingFirst()));
    }

    @After
    public void stopBackend() {
        backend.close();
        DriverState.current().contactInfo = null; // the stand-in's contacts stay with this test
    }

    @Test
    public void locationFixesPassTheFilterAndGoOutWhileConnected() throws Exception {
        long now = System.currentTimeMillis();
        fix(59.437, now, 10);
        AppStart.await(() -> backend.state.location("driver-1") != null);
        // Less accurate and not moved: the filter keeps it from the backend, so a fix older than it,
        // moved far, still goes out as the next one.
        fix(59.4371, now + 2000, 30);
        fix(59.447, now + 1000, 10);
        AppStart.await(() -> ((Number) backend.state.location("driver-1").get("lat")).doubleValue() == 59.447);
        assertEquals(now + 1000, ((Number) backend.state.location("driver-1").get("timestamp")).longValue());
        // Not moved but sharper: it goes out.
        fix(59.447, now + 3000, 5);
        AppStart.await(() -> ((Number) backend.state.location("driver-1").get("timestamp")).longValue() == now + 3000);
    }

    private long received;

    private void fix(double latitude, long time, float accuracy) {
        android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(24.754);
        fix.setTime(time);
        fix.setAccuracy(accuracy);
        fix.setElapsedRealtimeNanos(received += 2_000_000_000L); // 2 s apart, as the app asks them
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }
}
