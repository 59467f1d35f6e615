package driver.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import app.dispatch3.DriverSessionPresenter;
import app.logging.Logger;
import app.session.AppState;
import app.session.SessionComponent;
import app.session.SessionContext;
import com.lanviren.taxi.driver.DriverApp;
import domain.DriverState;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSettings;
import overlay.BubbleController;
import overlay.BubbleState;
import session.ForegroundObserver;

/** A5.12: the bubble shows while online or busy in the background with overlay permission and the switch on. */
@RunWith(RobolectricTestRunner.class)
public class BubbleManagerTest {
    private static void foreground(SessionContext session, boolean inForeground) {
        for (Object observer : session.foregroundObservers) {
            ((ForegroundObserver) observer).onForegroundChanged(inForeground);
        }
    }

    @Test
    public void bubbleOnlyWhenOnlineOrBusyInBackgroundWithPermissionAndSwitch() {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("DRIVER_BUBBLE_SHARED_PREFERENCES_NAME", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("DRIVER_BUBBLE_ENABLED", true).commit();
        ShadowSettings.setCanDrawOverlays(true);

        // The session presenter built last is the one the session's listeners attach to.
        DriverSessionPresenter driver = new DriverSessionPresenter(Schedulers.trampoline());
        SessionContext session = new SessionContext(new SessionComponent(null, null), null, Logger.create(BubbleManagerTest.class), new AppState());
        BubbleManager manager = new BubbleManager(app);
        manager.onAttach(session);
        assertFalse(BubbleController.isShown);

        driver.driverStateStore.update(DriverState.ONLINE);
        assertTrue(BubbleController.isShown);
        assertEquals(BubbleState.SHOWN_AND_COLLAPSED, manager.getBubbleController().bubbleView.state);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.getBubbleController().bubbleView.bubble().isAttachedToWindow());

        foreground(session, true);
        assertFalse(BubbleController.isShown);
        foreground(session, false);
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

        manager.onDetach(session);
    }
}
