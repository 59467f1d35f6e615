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
import com.lanviren.taxi.android.presentation.view.ContactSettingsActivity;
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

/** A5.3: the settings rows open their pages with their screens (the settings and restrictions pages show no button without a label) (A5.13, A6.2; its switch keeps the bubble setting and asks for the overlay permission, A5.12; with overlay permission the bubble row turns the bubble on: BubbleManagerTest); the restrictions page opens the system page of its restriction and closes. */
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
            // A8.8: its screen loads the driver's payments (the stand-in's cards) into the page's state.
            assertEquals(java.util.List.of("p1"), ((ui.Screen) bubble.screen.getView()).state.get(SHOW_PAYMENTS));
            // The page's Compose content (FloatingButtonContent) shows its title and message above the switch.
            android.view.ViewGroup content = (android.view.ViewGroup) ((android.view.ViewGroup) bubble.findViewById(R.id.floating_switch).getParent()).getChildAt(0);
            assertEquals(bubble.getString(R.string.floating_button_message), ((TextView) content.getChildAt(1)).getText().toString());
            assertFalse(app.getSharedPreferences("DRIVER_BUBBLE_SHARED_PREFERENCES_NAME", 0).getBoolean("DRIVER_BUBBLE_ENABLED", false));
            // A5.12: its switch turns the bubble on, asking for the overlay permission; the page opened again shows it on.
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

    /** A9.5: the contact settings row opens the form with the driver the backend keeps; an empty name or licence is told, the edits and a photo picked are saved on the backend; Log out asks first, then signs out. */
    @Test
    public void contactSettingsSaveTheEditedNameOnTheBackendAndLogOutAfterAsking() throws Exception {
        BackendServer server = AppStart.backend();
        try {
            Activity main = AppStart.knownDriver();
            BaseActivity page = (BaseActivity) openFromSettings(main, R.string.row_contact_settings);
            assertTrue(page instanceof ContactSettingsActivity && page.screen instanceof DetailScreen);
            assertEveryShownButtonIsLabelled(page.getWindow().getDecorView());
            TextView name = page.findViewById(R.id.contact_settings_name);
            assertEquals("Alex Driver", name.getText().toString());
            assertEquals("D-1234567", ((TextView) page.findViewById(R.id.contact_settings_license)).getText().toString());
            assertTrue(page.findViewById(R.id.contact_settings_license).isShown());
            name.setText(" ");
            page.findViewById(R.id.contact_settings_save).performClick();
            assertEquals(page.getString(R.string.text_name_error), String.valueOf(name.getError()));
            name.setText("Bo Chen");
            TextView licence = page.findViewById(R.id.contact_settings_license);
            licence.setText(" ");
            page.findViewById(R.id.contact_settings_save).performClick();
            assertEquals(page.getString(R.string.text_license_error), String.valueOf(licence.getError()));
            licence.setText("d-7654321");
            // A9.14: a photo from the gallery, cropped round, becomes the avatar.
            TextView photoButton = page.findViewById(R.id.contact_settings_avatar_button);
            photoButton.performClick();
            org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_NEUTRAL).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            android.content.Intent gallery = shadowOf(app).getNextStartedActivity();
            assertEquals(android.content.Intent.ACTION_GET_CONTENT, gallery.getAction());
            java.io.File picked = new java.io.File(app.getCacheDir(), "picked.png");
            java.nio.file.Files.write(picked.toPath(), new byte[] {1, 2, 3});
            shadowOf(page).receiveResult(gallery, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(picked)));
            android.content.Intent crop = shadowOf(app).getNextStartedActivity();
            assertEquals("true", crop.getStringExtra("circleCrop"));
            android.net.Uri cropped = crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            android.graphics.Bitmap.createBitmap(2, 2, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
            java.nio.file.Files.write(new java.io.File(cropped.getPath()).toPath(), png.toByteArray());
            shadowOf(page).receiveResult(crop, Activity.RESULT_OK, new android.content.Intent());
            assertEquals(page.getString(R.string.text_change_photo), photoButton.getText().toString());
            assertNotNull(((android.widget.ImageView) page.findViewById(R.id.contact_settings_avatar)).getDrawable());
            page.findViewById(R.id.contact_settings_save).performClick();
            AppStart.await(page::isFinishing);
            assertEquals("Bo Chen", server.state.profile("driver-1").get("name"));
            assertEquals(java.util.Base64.getEncoder().encodeToString(png.toByteArray()), server.state.profile("driver-1").get("imageId"));
            assertEquals("D-7654321", server.state.profile("driver-1").get("license"));

            BaseActivity again = (BaseActivity) openFromSettings(main, R.string.row_contact_settings);
            again.findViewById(R.id.contact_settings_logout).performClick();
            android.app.AlertDialog confirm = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(again.getString(R.string.text_logout_title), shadowOf(confirm).getTitle().toString());
            confirm.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
            AppStart.await(() -> app.session.connectionManager.storage.preferences.get(
                    com.lanviren.taxi.newdriver.view.DriverLauncherActivity.Controller.CREDENTIAL) == null);
        } finally {
            server.close();
            System.clearProperty(EndpointRegistry.SETTING);
        }
    }

    /** A9.5: Delete account on the contact settings opens the deletion page; confirmed there, the backend deletes the account and the driver is signed out. */
    @Test
    public void contactSettingsDeleteTheAccount() throws Exception {
        BackendServer server = AppStart.backend();
        try {
            BaseActivity page = (BaseActivity) openFromSettings(AppStart.knownDriver(), R.string.row_contact_settings);
            page.findViewById(R.id.contact_settings_delete).performClick();
            Activity deletion = AppStart.next();
            deletion.findViewById(R.id.profile_deletion_confirm_check).performClick();
            deletion.findViewById(R.id.profile_deletion_delete_button).performClick();
            AppStart.await(() -> server.state.driverFor(backend.BackendState.SAMPLE_CREDENTIAL) == null);
            AppStart.await(() -> app.session.connectionManager.storage.preferences.get(
                    com.lanviren.taxi.newdriver.view.DriverLauncherActivity.Controller.CREDENTIAL) == null);
        } finally {
            server.close();
            System.clearProperty(EndpointRegistry.SETTING);
        }
    }

    /** A9.5: a save with the backend out of reach offers to try again; tried again once it is back, the edit is kept. */
    @Test
    public void contactSettingsSaveOutOfReachIsTriedAgain() throws Exception {
        BackendServer server = AppStart.backend();
        try {
            BaseActivity page = (BaseActivity) openFromSettings(AppStart.knownDriver(), R.string.row_contact_settings);
            ((TextView) page.findViewById(R.id.contact_settings_name)).setText("Bo Chen");
            int port = server.port();
            server.close();
            AppStart.await(() -> !app.session.presenter.isConnected());
            page.findViewById(R.id.contact_settings_save).performClick();
            AppStart.await(() -> !page.screen.progressVisible && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
            android.app.AlertDialog retry = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(page.getString(R.string.text_retry), retry.getButton(android.app.AlertDialog.BUTTON_POSITIVE).getText().toString());
            server = BackendServer.start(server.state, port);
            app.sendBroadcast(new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
            AppStart.await(() -> app.session.presenter.isConnected());
            retry.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
            AppStart.await(page::isFinishing);
            assertEquals("Bo Chen", server.state.profile("driver-1").get("name"));
        } finally {
            server.close();
            System.clearProperty(EndpointRegistry.SETTING);
        }
    }
}
