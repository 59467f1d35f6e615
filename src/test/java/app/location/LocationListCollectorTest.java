package app.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import app.dispatch3.DriverSessionPresenter;
import app.model.Location;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;
import io.reactivex.rxjava3.observers.TestObserver;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A5.10: the device's fixes reach the signed-in session only when more accurate or moved far enough, once each. */
@RunWith(RobolectricTestRunner.class)
public class LocationListCollectorTest {
    @Rule public final AppStart.Backend backend = new AppStart.Backend();

    private static android.location.Location fix(double lat, long time, float accuracy) {
        android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(13.4);
        fix.setTime(time);
        fix.setAccuracy(accuracy);
        return fix;
    }

    @Test
    public void onlySharperOrMovedFixesReachTheSession() throws Exception {
        DriverApp app = DriverApp.getInstance();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        AppStart.knownDriver();
        TestObserver<Object> got = DriverSessionPresenter.current().locationUpdates().test();
        int before = got.values().size();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (android.location.Location fix : new android.location.Location[] {fix(52.5, 1000, 20), fix(52.5, 1500, 30) /* worse, not moved */,
                fix(52.5, 2000, 18), fix(52.5, 2000, 5) /* not newer */, fix(52.501, 4000, 30)}) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // a fix a second at most
            fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).simulateLocation(fix);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        List<Long> times = new ArrayList<>();
        got.values().subList(before, got.values().size()).forEach(location -> times.add(((Location) location).timestamp));
        assertEquals(Arrays.asList(1000L, 2000L, 4000L), times);
    }
}
