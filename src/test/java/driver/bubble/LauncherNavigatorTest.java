/*
 * Checks which page the app starts when an instant offer is created on the backend after the
 * driver has left the app: the driver launcher when overlays may be drawn, or the system
 * overlay-permission screen when they may not. Both tests share one helper that leaves the app,
 * creates the offer and drains started intents until one of the two appears. Each test sets the
 * overlay permission before calling the helper and closes its TripFromBackend through
 * try-with-resources.
 */
package driver.bubble;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.provider.Settings;
import app.orders2.TripFromBackend;
import backend.Json;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

/**
 * An instant offer from the backend arriving while the driver has left the app brings the launcher
 * forward (LauncherRegistry's launcher); without the overlay permission the app asks for it instead.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherNavigatorTest {
    /**
     * Returns the first started intent that targets DriverLauncherActivity or carries the
     * overlay-permission action, retrying through await until one appears.
     */
    private static Intent instantOfferInTheBackground(TripFromBackend driver) throws Exception {
        AppStart.leaveApp();
        driver.server.createOffer(Json.object("latitude", 59.43, "longitude", 24.75),
                Json.object("latitude", 59.44, "longitude", 24.76), 1250, "USD", "economy", 60, true);
        Intent[] started = new Intent[1];
        AppStart.await(() -> {
            Intent next; // pages started before (the location page's) are passed over
            // The loop ends at a match or when no started intent is left, and intents polled
            // without a match are dropped, so each retry sees only newer ones.
            while (started[0] == null && (next = org.robolectric.Shadows.shadowOf(DriverApp.getInstance()).getNextStartedActivity()) != null) {
                // The null check keeps action-only intents, such as the settings one, from failing
                // here.
                boolean launcher = next.getComponent() != null && DriverLauncherActivity.class.getName().equals(next.getComponent().getClassName());
                started[0] = launcher || Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(next.getAction()) ? next : null;
            }
            return started[0] != null;
        });
        return started[0];
    }

    @Test
    public void instantOfferInBackgroundStartsTheLauncher() throws Exception {
        try (TripFromBackend driver = new TripFromBackend(DriverApp.getInstance())) {
            ShadowSettings.setCanDrawOverlays(true); // Android 10+: the app may come forward from the background
            Intent started = instantOfferInTheBackground(driver);
            assertEquals(DriverLauncherActivity.class.getName(), started.getComponent().getClassName());
            // Masking checks only that NEW_TASK is set, whatever other flags the intent carries.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    @Test
    public void withoutTheOverlayPermissionTheAppAsksForIt() throws Exception {
        try (TripFromBackend driver = new TripFromBackend(DriverApp.getInstance())) {
            ShadowSettings.setCanDrawOverlays(false);
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, instantOfferInTheBackground(driver).getAction());
        }
    }
}
