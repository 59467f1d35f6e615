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

/** A device change (location switched off) reaches the page on screen: the main page's controller asks for location again with the blocker, which Back does not leave (A5.1). */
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
    }
}
