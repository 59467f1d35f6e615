package driver.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import app.views.ToolbarScreenView;
import backend.Json;
import com.lanviren.taxi.android.presentation.BaseActivity;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import overlay.BubbleController;
import overlay.BubbleState;

/**
 * The bubble shows only while the driver is online, the app is in the background, overlays are allowed and the
 * settings' floating-button switch is on; coming back hides it; an offer accepted on its panel is reported.
 */
@RunWith(RobolectricTestRunner.class)
public class BubbleManagerTest {
    @Rule public final AppStart.Backend backend = new AppStart.Backend();

    @Test
    public void bubbleOnlyWhenOnlineInTheBackgroundWithPermissionAndSwitch() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        Activity main = AppStart.knownDriver();
        main.findViewById(R.id.main_drawer_settings).performClick();
        BaseActivity settings = (BaseActivity) AppStart.next();
        ViewGroup rows = ((ToolbarScreenView) settings.screen.view).rows;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (settings.getString(R.string.row_floating_button).equals(((TextView) rows.getChildAt(i)).getText().toString())) {
                rows.getChildAt(i).performClick();
            }
        }
        Activity bubblePage = AppStart.next();
        bubblePage.findViewById(R.id.floating_switch).performClick(); // the switch on
        bubblePage.finish();
        settings.onBackPressed(); // back to the main page
        // Offline: leaving the app shows nothing.
        Activity[] pages = AppStart.leaveApp();
        assertFalse(BubbleController.isShown);
        AppStart.comeBack(pages);

        AppStart.goOnline(main, "city");
        AppStart.await(() -> Boolean.TRUE.equals(backend.server.state.profile("driver-1").get("online")));
        pages = AppStart.leaveApp();
        AppStart.await(() -> BubbleController.isShown);
        BubbleManager manager = (BubbleManager) DriverApp.getInstance().listeners.listeners.get(0);
        assertEquals(BubbleState.SHOWN_AND_COLLAPSED, manager.getBubbleController().bubbleView.state);
        assertTrue(manager.getBubbleController().bubbleView.bubble().isAttachedToWindow());
        // Back in the app: the bubble goes.
        AppStart.comeBack(pages);
        assertFalse(BubbleController.isShown);

        // An instant offer comes; away from the app the driver taps the bubble and accepts it on its panel, which is reported.
        backend.server.createOffer(Json.object("latitude", 59.43, "longitude", 24.75),
                Json.object("latitude", 59.44, "longitude", 24.76), 1250, "USD", "economy", 60, true);
        AppStart.started(com.lanviren.taxi.driver.view.DriverPreorderOfferActivity.class);
        pages = AppStart.leaveApp();
        AppStart.await(() -> BubbleController.isShown);
        overlay.BubbleView bubble = manager.getBubbleController().bubbleView;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            bubble.bubble().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
        }
        ((ViewGroup) bubble.panel.getValue().root.getChildAt(2)).getChildAt(1).performClick();
        AppStart.await(() -> ((firebasetracking.FirebaseTracker) analytics.AnalyticsProvider.get()).firebaseAnalytics.a.recorded
                .contains("event=Bubble_AcceptOrder{bubble_state=SHOWN_AND_EXPANDED}"));
        AppStart.comeBack(pages);

        // Overlays no longer allowed: leaving shows nothing.
        ShadowSettings.setCanDrawOverlays(false);
        AppStart.leaveApp();
        assertFalse(BubbleController.isShown);
    }
}
