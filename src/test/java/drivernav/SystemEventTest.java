package drivernav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;
import app.orders2.LoginController;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.view.DriverMainActivity;
import com.lanviren.taxi.driver.view.DriverTurnOnLocationServicesActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A device change (location switched off) reaches the page on screen: the main page's controller asks for location again with the blocker, which Back does not leave. */
@RunWith(RobolectricTestRunner.class)
public class SystemEventTest {
    @Rule public final AppStart.Backend backend = new AppStart.Backend();

    @Test
    public void locationSwitchedOffOnTheMainPageOpensTheLocationPage() throws Exception {
        DriverApp app = DriverApp.getInstance();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        DriverMainActivity page = (DriverMainActivity) AppStart.knownDriver();
        assertTrue(page.screen instanceof LoginController);
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(false);
        app.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        DriverTurnOnLocationServicesActivity blocker = (DriverTurnOnLocationServicesActivity) AppStart.started(DriverTurnOnLocationServicesActivity.class);
        assertTrue(blocker.findViewById(com.lanviren.taxi.driver.R.id.location_services_primary_button).isShown());
        blocker.onBackPressed(); // the blocker cannot be left with Back
        assertTrue(!blocker.isFinishing());
        // Past the location policy, its Turn on (the page's own button) opens the system's location settings; switched on there, the page closes.
        acceptThePolicy();
        blocker.findViewById(com.lanviren.taxi.driver.R.id.location_services_primary_button).performClick();
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        app.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        AppStart.await(blocker::isFinishing);
    }

    /** Started without the location permission: the location page opens over the main page; past the policy its Turn on asks the driver for the permission; granted, the page closes. */
    @Test
    public void withoutThePermissionTheLocationPageAsksForIt() throws Exception {
        DriverApp app = DriverApp.getInstance();
        shadowOf(app).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        AppStart.knownDriver();
        DriverTurnOnLocationServicesActivity page = (DriverTurnOnLocationServicesActivity) AppStart.started(DriverTurnOnLocationServicesActivity.class);
        acceptThePolicy();
        page.findViewById(com.lanviren.taxi.driver.R.id.location_services_primary_button).performClick();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertEquals(android.Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0, 0}); // the host hands on the driver's answer
        AppStart.await(page::isFinishing);
    }

    /** The location policy the page asks first, accepted. */
    private static void acceptThePolicy() throws Exception {
        AppStart.await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.await(() -> "true".equals(screen.ScreenStorage.shared().get("locationPolicyAccepted")));
    }
}
