/*
 * Each test signs in a known driver, opens the contact settings page through the settings row,
 * edits its fields and presses save or another action, then checks the fields' errors and what the
 * backend's state holds for the driver. Saves are asynchronous: a test waits for the page to
 * finish before reading the backend. The picker helpers open the phone-code list, filter it by
 * typed text and pick a row, reading rows through the list's adapter.
 */
package app.orders2;

import static app.orders2.DriverProfilePresenterSettingsTest.assertEveryShownButtonIsLabelled;
import static app.orders2.DriverProfilePresenterSettingsTest.openFromSettings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import backend.BackendServer;
import backend.BackendState;
import com.lanviren.taxi.android.presentation.BaseActivity;
import com.lanviren.taxi.android.presentation.view.ContactSettingsActivity;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The contact settings page, opened from the settings' row. */
@RunWith(RobolectricTestRunner.class)
public class ContactSettingsPhonesTest {
    /**
     * A backend per test; assertions read backend.server.state to see what a save sent.
     */
    @Rule public final AppStart.Backend backend = new AppStart.Backend();
    /**
     * Used as shadowOf(app) to read the activities the page starts, and to reach the session's
     * stored preferences.
     */
    private final DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();

    /**
     * The driver's phone shows with its region, the e-mail and the emergency phone (none yet: in the phone's region);
     * each region button opens the phone-code picker, the code searched and picked is the field's region; the phones
     * and an e-mail typed are saved on the backend and shown again.
     */
    @Test
    public void thePhonesShowWithTheirRegionsPickedAndSave() throws Exception {
        Activity main = AppStart.knownDriver();
        Activity page = openFromSettings(main, R.string.row_contact_settings);
        // The stored phone is split into region and local digits: the region button shows the
        // country with its code, the phone field the rest.
        assertEquals("United States +1", text(page, R.id.contact_settings_region));
        assertEquals("0000000001", text(page, R.id.contact_settings_phone));
        // The emergency phone starts empty; its region button starts on the phone's region, which
        // the pick below returns as the row selected before.
        assertEquals("", text(page, R.id.contact_settings_emergency_phone));
        assertTrue(page.findViewById(R.id.contact_settings_email).isShown());
        // Searching by country name filters the list; the value returned is the row marked
        // selected before the search, proving the picker opened on the field's region.
        assertEquals("United States +1", pick(page, R.id.contact_settings_region, "united kingdom", "United Kingdom +44"));
        assertEquals("United Kingdom +44", text(page, R.id.contact_settings_region));
        // Searching by the dialling code filters as well.
        assertEquals("United States +1", pick(page, R.id.contact_settings_emergency_region, "+49", "Germany +49"));
        assertEquals("Germany +49", text(page, R.id.contact_settings_emergency_region));
        ((TextView) page.findViewById(R.id.contact_settings_emergency_phone)).setText("30 1234567");
        ((TextView) page.findViewById(R.id.contact_settings_email)).setText("alex@example.com");
        page.findViewById(R.id.contact_settings_save).performClick();
        // The page finishes only once the save is done, so the backend state is read only after
        // this.
        AppStart.await(page::isFinishing);
        // Each saved phone is the picked region's code followed by the typed digits with spaces
        // dropped: +49 and "30 1234567" give +49301234567.
        assertEquals("+440000000001", backend.server.state.profile("driver-1").get("phone"));
        assertEquals("+49301234567", backend.server.state.profile("driver-1").get("sosPhone"));
        assertEquals("alex@example.com", backend.server.state.profile("driver-1").get("email"));

        // Opened again from the same main page, the fields come back from the saved profile: the
        // emergency field shows the digits without the region code or the space.
        Activity again = openFromSettings(main, R.string.row_contact_settings);
        assertEquals("301234567", text(again, R.id.contact_settings_emergency_phone));
        assertEquals("alex@example.com", text(again, R.id.contact_settings_email));
    }

    /** The contact settings row opens the form with the driver the backend keeps; an empty name or licence is told, the edits and a photo picked are saved on the backend; Log out asks first, then signs out. */
    @Test
    public void contactSettingsSaveTheEditedNameOnTheBackendAndLogOutAfterAsking() throws Exception {
        Activity main = AppStart.knownDriver();
        BaseActivity page = (BaseActivity) openFromSettings(main, R.string.row_contact_settings);
        // The page must be a ContactSettingsActivity whose screen is a DetailScreen.
        assertTrue(page instanceof ContactSettingsActivity && page.screen instanceof DetailScreen);
        assertEveryShownButtonIsLabelled(page.getWindow().getDecorView());
        TextView name = page.findViewById(R.id.contact_settings_name);
        assertEquals("Alex Driver", name.getText().toString());
        assertEquals("D-1234567", ((TextView) page.findViewById(R.id.contact_settings_license)).getText().toString());
        assertTrue(page.findViewById(R.id.contact_settings_license).isShown());
        // A name of only a space counts as empty; the error is read straight after the click, so
        // validation runs synchronously and nothing is sent.
        name.setText(" ");
        page.findViewById(R.id.contact_settings_save).performClick();
        assertEquals(page.getString(R.string.text_name_error), String.valueOf(name.getError()));
        name.setText("Bo Chen");
        TextView licence = page.findViewById(R.id.contact_settings_license);
        licence.setText(" ");
        page.findViewById(R.id.contact_settings_save).performClick();
        assertEquals(page.getString(R.string.text_license_error), String.valueOf(licence.getError()));
        // Typed in lower case; the backend receives it upper-cased, as asserted after the save.
        licence.setText("d-7654321");
        // A photo from the gallery, cropped round, becomes the avatar.
        TextView photoButton = page.findViewById(R.id.contact_settings_avatar_button);
        photoButton.performClick();
        // The neutral button of the photo dialog picks from the gallery; the looper is idled so
        // the posted start runs before the started intent is read.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.content.Intent gallery = shadowOf(app).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_GET_CONTENT, gallery.getAction());
        // A three-byte file stands as the gallery's content; it is only handed on to the crop
        // step, never decoded.
        java.io.File picked = new java.io.File(app.getCacheDir(), "picked.png");
        java.nio.file.Files.write(picked.toPath(), new byte[] {1, 2, 3});
        shadowOf(page).receiveResult(gallery, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(picked)));
        // The gallery result starts a crop intent whose EXTRA_OUTPUT uri is where the crop result
        // must be written.
        android.content.Intent crop = shadowOf(app).getNextStartedActivity();
        assertEquals("true", crop.getStringExtra("circleCrop"));
        android.net.Uri cropped = crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A real 2×2 PNG is written at that path so the page can load it as the avatar; its bytes
        // are kept to compare with the upload.
        android.graphics.Bitmap.createBitmap(2, 2, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        java.nio.file.Files.write(new java.io.File(cropped.getPath()).toPath(), png.toByteArray());
        shadowOf(page).receiveResult(crop, Activity.RESULT_OK, new android.content.Intent());
        // Once an avatar is set the button's label turns into the change-photo text.
        assertEquals(page.getString(R.string.text_change_photo), photoButton.getText().toString());
        assertNotNull(((android.widget.ImageView) page.findViewById(R.id.contact_settings_avatar)).getDrawable());
        page.findViewById(R.id.contact_settings_save).performClick();
        AppStart.await(page::isFinishing);
        assertEquals("Bo Chen", backend.server.state.profile("driver-1").get("name"));
        // The profile's imageId is the Base64 of the exact PNG bytes written, so the cropped file
        // is sent unchanged.
        assertEquals(java.util.Base64.getEncoder().encodeToString(png.toByteArray()), backend.server.state.profile("driver-1").get("imageId"));
        assertEquals("D-7654321", backend.server.state.profile("driver-1").get("license"));

        BaseActivity again = (BaseActivity) openFromSettings(main, R.string.row_contact_settings);
        // Log out first shows a dialog; only its positive button signs out.
        again.findViewById(R.id.contact_settings_logout).performClick();
        android.app.AlertDialog confirm = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(again.getString(R.string.text_logout_title), shadowOf(confirm).getTitle().toString());
        confirm.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // Signing out removes the stored credential, so its absence shows the sign-out completed.
        AppStart.await(() -> app.session.connectionManager.storage.preferences.get(
                com.lanviren.taxi.newdriver.view.DriverLauncherActivity.Controller.CREDENTIAL) == null);
    }

    /** An emptied phone, a phone "12ab", an e-mail that is not one and an emergency phone "12ab" show their errors; nothing is saved. */
    @Test
    public void malformedContactsShowTheirErrorsAndSaveNothing() throws Exception {
        Activity page = openFromSettings(AppStart.knownDriver(), R.string.row_contact_settings);
        TextView phone = page.findViewById(R.id.contact_settings_phone), email = page.findViewById(R.id.contact_settings_email);
        TextView emergency = page.findViewById(R.id.contact_settings_emergency_phone);
        // Both an empty phone and one with letters give the same phone error.
        for (String typed : new String[] {"", "12ab"}) {
            phone.setText(typed);
            page.findViewById(R.id.contact_settings_save).performClick();
            assertEquals(page.getString(R.string.text_phone_number_error), String.valueOf(phone.getError()));
        }
        // The phone is made valid so the next save fails only on the e-mail.
        phone.setText("2025550123");
        email.setText("not an e-mail");
        page.findViewById(R.id.contact_settings_save).performClick();
        assertEquals(page.getString(R.string.text_email_error), String.valueOf(email.getError()));
        // The e-mail is cleared so the remaining failing field is the emergency phone.
        email.setText("");
        emergency.setText("12ab");
        page.findViewById(R.id.contact_settings_save).performClick();
        assertEquals(page.getString(R.string.text_phone_number_error), String.valueOf(emergency.getError()));
        // After three refused saves the page is still open and the backend keeps the phone it had
        // and no e-mail.
        assertTrue(!page.isFinishing());
        assertEquals("+10000000001", backend.server.state.profile("driver-1").get("phone"));
        assertEquals(null, backend.server.state.profile("driver-1").get("email"));
    }

    /** Delete account on the contact settings opens the deletion page; confirmed there, the backend deletes the account and the driver is signed out. */
    @Test
    public void contactSettingsDeleteTheAccount() throws Exception {
        BaseActivity page = (BaseActivity) openFromSettings(AppStart.knownDriver(), R.string.row_contact_settings);
        page.findViewById(R.id.contact_settings_delete).performClick();
        Activity deletion = AppStart.next();
        // The deletion button is pressed only after the confirmation box is ticked.
        deletion.findViewById(R.id.profile_deletion_confirm_check).performClick();
        deletion.findViewById(R.id.profile_deletion_delete_button).performClick();
        // The account is gone once the backend no longer finds a driver for the sample credential;
        // then the app's stored credential is awaited to go too.
        AppStart.await(() -> backend.server.state.driverFor(BackendState.SAMPLE_CREDENTIAL) == null);
        AppStart.await(() -> app.session.connectionManager.storage.preferences.get(
                com.lanviren.taxi.newdriver.view.DriverLauncherActivity.Controller.CREDENTIAL) == null);
    }

    /** A save with the backend out of reach offers to try again; tried again once it is back, the edit is kept. */
    @Test
    public void contactSettingsSaveOutOfReachIsTriedAgain() throws Exception {
        BaseActivity page = (BaseActivity) openFromSettings(AppStart.knownDriver(), R.string.row_contact_settings);
        ((TextView) page.findViewById(R.id.contact_settings_name)).setText("Bo Chen");
        // Kept so the server can be started again on the port the app still points at.
        int port = backend.server.port();
        backend.server.close();
        // Waiting for the disconnect makes the save below meet no connection.
        AppStart.await(() -> !app.session.presenter.isConnected());
        page.findViewById(R.id.contact_settings_save).performClick();
        // The failed save ends with the progress hidden and a dialog shown; both are awaited.
        AppStart.await(() -> !page.screen.progressVisible && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        android.app.AlertDialog retry = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(page.getString(R.string.text_retry), retry.getButton(android.app.AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Started with the same state object, so the driver's profile carries over to the new
        // server.
        backend.server = BackendServer.start(backend.server.state, port);
        // A connectivity-change broadcast; the test then waits until the session reports connected
        // again before retrying.
        app.sendBroadcast(new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        AppStart.await(() -> app.session.presenter.isConnected());
        // Retrying through the same dialog sends the kept edit, and the page finishes once it is
        // saved.
        retry.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.await(page::isFinishing);
        assertEquals("Bo Chen", backend.server.state.profile("driver-1").get("name"));
    }

    /** Clicks the region button, searches in the picker and picks the row; returns the row marked selected before. */
    private static String pick(Activity page, int region, String search, String row) throws Exception {
        page.findViewById(region).performClick();
        Activity picker = AppStart.next();
        android.widget.ListView codes = picker.findViewById(R.id.brate_tix_region_task);
        // More than 200 rows means the full code list has loaded; scanning earlier could miss the
        // selected row.
        AppStart.await(() -> codes.getCount() > 200);
        String selected = null;
        // Every row is scanned; a PickerRow that is enabled marks the selection and the last such
        // row's text is kept, or null when there is none.
        for (int i = 0; i < codes.getCount(); i++) {
            bratetix.PickerRow shown = codes.getItemAtPosition(i) instanceof bratetix.PickerRow ? (bratetix.PickerRow) codes.getItemAtPosition(i) : null;
            selected = shown != null && shown.isEnabled() ? text(codes, i) : selected;
        }
        ((TextView) picker.findViewById(R.id.brate_tix_region_list)).setText(search);
        // The filtered list must hold exactly two entries with the wanted row second, which the
        // click below picks.
        AppStart.await(() -> codes.getCount() == 2 && row.equals(text(codes, 1)));
        // Clicks position 1 with no view and id 1.
        codes.performItemClick(null, 1, 1);
        // Picking finishes the picker straight away, handing the code back to the field.
        assertTrue(picker.isFinishing());
        return selected;
    }

    private static String text(android.widget.ListView codes, int position) {
        // Builds the row's view afresh from the adapter, with no view to reuse, and reads its
        // text; each row view must be a TextView.
        return ((TextView) codes.getAdapter().getView(position, null, codes)).getText().toString();
    }

    private static String text(Activity page, int id) {
        // The view with that id must be a TextView.
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
