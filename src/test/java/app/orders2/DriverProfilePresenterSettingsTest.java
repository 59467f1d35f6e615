package app.orders2;

import static app.actions.PaymentAction.SHOW_PAYMENTS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;
import app.network.EndpointRegistry;
import app.views.ToolbarScreenView;
import backend.BackendServer;
import com.lanviren.taxi.android.presentation.BaseActivity;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverBackgroundRestrictionsActivity;
import com.lanviren.taxi.driver.view.DriverFloatingButtonActivity;
import com.lanviren.taxi.driver.view.DriverSelectChannelsActivity;
import com.lanviren.taxi.driver.DriverApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/** The settings rows open their pages with their screens (the settings and restrictions pages show no button without a label) (its switch keeps the bubble setting and asks for the overlay permission; with overlay permission the bubble row turns the bubble on: BubbleManagerTest); the restrictions page opens the system page of its restriction and closes. */
@RunWith(RobolectricTestRunner.class)
public class DriverProfilePresenterSettingsTest {
    private final DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();

    /** The settings page opened from the main page's side menu, its row of the label tapped; returns the page that row opened. */
    static Activity openFromSettings(Activity main, int label) throws Exception {
        main.findViewById(R.id.main_drawer_settings).performClick();
        BaseActivity settings = (BaseActivity) AppStart.next();
        assertEveryShownButtonIsLabelled(settings.getWindow().getDecorView());
        ViewGroup rows = ((ToolbarScreenView) settings.screen.view).rows;
        android.view.View row = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().equals(main.getString(label))) {
                row = rows.getChildAt(i);
            }
        }
        // Each row shows its label.
        assertNotNull(main.getString(label), row);
        row.performClick();
        return AppStart.next();
    }

    /** A page shows no button without a label (one that nothing names or acts on). */
    static void assertEveryShownButtonIsLabelled(android.view.View view) {
        if (view instanceof android.widget.Button && view.isShown()) {
            assertFalse(view.toString(), ((TextView) view).getText().toString().isEmpty());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            assertEveryShownButtonIsLabelled(((ViewGroup) view).getChildAt(i));
        }
    }

    @Test
    public void settingsRowsOpenTheirPagesWithTheirScreens() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        BackendServer server = AppStart.backend();
        try {
            server.state.addCard("driver-1", "p1");
            Activity main = AppStart.knownDriver();
            BaseActivity bubble = (BaseActivity) openFromSettings(main, R.string.row_floating_button);
            assertTrue(bubble instanceof DriverFloatingButtonActivity && !bubble.isFinishing());
            assertTrue(bubble.screen instanceof payment.PaymentFragment && bubble.screen.view != null);
            // Its screen loads the driver's payments (the stand-in's cards) into the page's state.
            assertEquals(java.util.List.of("p1"), ((ui.Screen) bubble.screen.getView()).state.get(SHOW_PAYMENTS));
            // The page's Compose content (FloatingButtonContent) shows its title and message above the switch.
            android.view.ViewGroup content = (android.view.ViewGroup) ((android.view.ViewGroup) bubble.findViewById(R.id.floating_switch).getParent()).getChildAt(0);
            assertEquals(bubble.getString(R.string.floating_button_message), ((TextView) content.getChildAt(1)).getText().toString());
            assertFalse(app.getSharedPreferences("DRIVER_BUBBLE_SHARED_PREFERENCES_NAME", 0).getBoolean("DRIVER_BUBBLE_ENABLED", false));
            // Its switch turns the bubble on, asking for the overlay permission; the page opened again shows it on.
            android.widget.CompoundButton bubbleSwitch = bubble.findViewById(R.id.floating_switch);
            bubbleSwitch.performClick();
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
            bubble.finish();
            assertTrue(((android.widget.CompoundButton) openFromSettings(main, R.string.row_floating_button).findViewById(R.id.floating_switch)).isChecked());

            BaseActivity channels = (BaseActivity) openFromSettings(main, R.string.row_channels);
            assertTrue(channels instanceof DriverSelectChannelsActivity && !channels.isFinishing());
            assertTrue(channels.screen instanceof ChannelsViewModel && channels.screen.view != null);

            // The restrictions page lists the battery optimisation; a tap opens its system page, Later closes the page.
            BaseActivity restrictions = (BaseActivity) openFromSettings(main, R.string.row_background_restrictions);
            assertTrue(restrictions instanceof DriverBackgroundRestrictionsActivity && restrictions.screen instanceof WebScreen);
            ViewGroup list = restrictions.findViewById(R.id.driver_background_restrictions_list);
            assertEveryShownButtonIsLabelled(restrictions.getWindow().getDecorView());
            assertEquals(restrictions.getString(R.string.restriction_battery_optimization), ((TextView) list.getChildAt(0)).getText().toString());
            list.getChildAt(0).performClick();
            assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
            restrictions.findViewById(R.id.driver_background_restrictions_exit).performClick();
            assertTrue(restrictions.isFinishing());
            // Going online with overlays still not allowed turns the bubble setting off again (BubbleFeature).
            AppStart.goOnline(main, "city");
            AppStart.await(() -> !app.getSharedPreferences("DRIVER_BUBBLE_SHARED_PREFERENCES_NAME", 0).getBoolean("DRIVER_BUBBLE_ENABLED", true));
        } finally {
            server.close();
            System.clearProperty(EndpointRegistry.SETTING);
        }
    }
}
