package driver.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import app.dispatch3.DriverSessionPresenter;
import app.network.EndpointRegistry;
import backend.BackendServer;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;
import domain.DriverState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSettings;
import overlay.BubbleController;
import overlay.BubbleState;

/** A5.12: the bubble shows while online or busy in the background with overlay permission and the switch on. */
@RunWith(RobolectricTestRunner.class)
public class BubbleManagerTest {
    @Test
    public void bubbleOnlyWhenOnlineOrBusyInBackgroundWithPermissionAndSwitch() throws Exception {
        DriverApp app = DriverApp.getInstance();
        SharedPreferences prefs = app.getSharedPreferences("DRIVER_BUBBLE_SHARED_PREFERENCES_NAME", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("DRIVER_BUBBLE_ENABLED", true).commit();
        ShadowSettings.setCanDrawOverlays(true);
        BackendServer server = AppStart.backend();
        try {
            // Signing in attaches the session's listeners, the bubble's manager among them.
            AppStart.knownDriver();
            DriverSessionPresenter driver = DriverSessionPresenter.current();
            BubbleManager manager = (BubbleManager) app.listeners.listeners.get(0);
            app.listeners.onConnectivityChanged(false);
            driver.driverStateStore.update(DriverState.OFFLINE);
            assertFalse(BubbleController.isShown);

            driver.driverStateStore.update(DriverState.ONLINE);
            assertTrue(BubbleController.isShown);
            assertEquals(BubbleState.SHOWN_AND_COLLAPSED, manager.getBubbleController().bubbleView.state);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertTrue(manager.getBubbleController().bubbleView.bubble().isAttachedToWindow());

            app.listeners.onConnectivityChanged(true);
            assertFalse(BubbleController.isShown);
            app.listeners.onConnectivityChanged(false);
            assertTrue(BubbleController.isShown);

            driver.driverStateStore.update(DriverState.OFFLINE);
            assertFalse(BubbleController.isShown);
            driver.driverStateStore.update(DriverState.BUSY);
            assertTrue(BubbleController.isShown);

            ShadowSettings.setCanDrawOverlays(false);
            driver.driverStateStore.update(DriverState.ONLINE);
            assertFalse(BubbleController.isShown);

            ShadowSettings.setCanDrawOverlays(true);
            prefs.edit().putBoolean("DRIVER_BUBBLE_ENABLED", false).commit();
            driver.driverStateStore.update(DriverState.BUSY_AVAILABLE_FOR_JOB);
            assertFalse(BubbleController.isShown);
        } finally {
            server.close();
            System.clearProperty(EndpointRegistry.SETTING);
        }
    }
}
