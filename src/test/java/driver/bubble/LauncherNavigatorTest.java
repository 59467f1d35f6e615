package driver.bubble;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import app.orders2.TripFromBackend;
import backend.Json;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

/** A5.15: an instant offer from the backend arriving while the app is hidden brings the launcher activity forward. */
@RunWith(RobolectricTestRunner.class)
public class LauncherNavigatorTest {
    @Test
    public void instantOfferInBackgroundStartsTheLauncher() throws Exception {
        DriverApp app = DriverApp.getInstance();
        try (TripFromBackend driver = new TripFromBackend(app)) {
            ShadowSettings.setCanDrawOverlays(true); // Android 10+: the app may come forward from the background
            app.listeners.onConnectivityChanged(false); // the app's pages went to the background
            driver.server.createOffer(Json.object("latitude", 59.43, "longitude", 24.75),
                    Json.object("latitude", 59.44, "longitude", 24.76), 1250, "USD", "economy", 60, true);
            Intent started = driver.nextPage(DriverLauncherActivity.class);
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }
}
