package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import app.network.EndpointRegistry;
import backend.BackendServer;
import com.lanviren.taxi.android.presentation.BaseActivity;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverSelectChannelsActivity;
import java.util.Collections;
import model.DriverPreferences;
import model.Money;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import settings.SettingsStore;

/**
 * Going online from the main page checks location services and the working channels first;
 * without a channel the channels page asks for one (closed without Done, "Channel not selected").
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceCheckSupplierTest {
    private BackendServer server;
    private final DriverApp app = DriverApp.getInstance();

    @Before public void startBackend() throws Exception {
        server = AppStart.backend();
    }

    @After public void stopBackend() {
        server.close();
        System.clearProperty(EndpointRegistry.SETTING);
    }

    private boolean online() {
        return Boolean.TRUE.equals(server.state.profile("driver-1").get("online"));
    }

    @Test
    public void firstTimeOnlineAsksForTheChannelsThenGoesOnline() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION); // no location page
        Activity page = AppStart.knownDriver();
        AppStart.goOnline(page, "city");
        AppStart.await(this::online);
        assertEquals(Collections.singletonList(Money.parse("city")),
                ((DriverPreferences) SettingsStore.of(app.appContext).preferences).workingChannels);

        // With a channel picked the checks pass at once: offline and online again, no channels page.
        AppStart.await(() -> page.findViewById(R.id.main_go_offline).isShown());
        page.findViewById(R.id.main_go_offline).performClick();
        AppStart.await(() -> page.findViewById(R.id.main_go_online).isShown());
        page.findViewById(R.id.main_go_online).performClick();
        AppStart.await(this::online);
        assertTrue(shadowOf(app).getNextStartedActivity() == null);
    }

    @Test
    public void noLocationOrNoChannelKeepsTheDriverOffline() throws Exception {
        Activity page = AppStart.knownDriver();
        LoginController controller = (LoginController) ((BaseActivity) page).screen;
        page.findViewById(R.id.main_go_online).performClick(); // location not allowed: "Location services not available"
        AppStart.await(() -> controller.pendingRequest == null);
        assertFalse(controller.serviceChecks.channelsRequested);

        AppStart.goOnline(page, null);
        BaseActivity channels = AppStart.started(DriverSelectChannelsActivity.class);
        assertTrue(controller.serviceChecks.channelsRequested);
        AppStart.channelRow(channels, "city").performClick();
        channels.onBackPressed(); // closed without Done: "Channel not selected"
        AppStart.await(() -> controller.pendingRequest == null);
        assertFalse(online());
        assertFalse(app.getSharedPreferences("driver_settings", 0).contains("working_channels")); // the toggle was not saved
    }
}
