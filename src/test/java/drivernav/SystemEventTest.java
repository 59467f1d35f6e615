package drivernav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;
import app.network.EndpointRegistry;
import app.orders2.LoginController;
import backend.BackendServer;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.view.DriverMainActivity;
import com.lanviren.taxi.driver.view.DriverTurnOnLocationServicesActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A device change (location switched off) reaches the page on screen: the main page's controller asks for location again (A5.1). */
@RunWith(RobolectricTestRunner.class)
public class SystemEventTest {
    private BackendServer server;

    @Before public void startBackend() throws Exception {
        shadowOf(DriverApp.getInstance()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        server = AppStart.backend();
    }

    @After public void stopBackend() {
        server.close();
        System.clearProperty(EndpointRegistry.SETTING);
    }

    @Test
    public void locationSwitchedOffOnTheMainPageOpensTheLocationPage() throws Exception {
        DriverApp app = DriverApp.getInstance();
        DriverMainActivity page = (DriverMainActivity) AppStart.knownDriver();
        assertTrue(page.screen instanceof LoginController);
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(false);
        app.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        AppStart.started(DriverTurnOnLocationServicesActivity.class);
    }
}
