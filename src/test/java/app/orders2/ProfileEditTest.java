/*
 * Robolectric tests that drive the driver app against a backend started for each test, entering
 * every flow from the signed-in driver's main page and checking what each form refuses, what the
 * backend then holds and what the app's cached ProfileData shows. Each flow taps a side-menu item,
 * then a labelled row on the profile page, reads the activity the app asked to start, looks up
 * that page's controller through ScreenRouter by the intent's "controller_id" extra, and builds
 * the activity from the same intent. Gallery flows register a picker app first, then hand the page
 * a small PNG file as the picker's result. Saves complete asynchronously, so tests wait on a
 * presenter field or a view's state before asserting.
 */
package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import app.views.ToolbarScreenView;
import com.lanviren.taxi.android.presentation.BaseActivity;
import app.connection.ConnectionState;
import app.network.EndpointRegistry;
import app.screen.factory.ScreenRouter;
import backend.BackendServer;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.driver.view.DriverVehicleInfoActivity;
import com.lanviren.taxi.driver.view.DriverPayoutDocumentsActivity;
import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;
import events.ProfileAction;
import events.ProfileEditEvent;
import java.util.Map;
import model.ProfileData;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * From the main page's menu, the profile page's items open the profile and vehicle forms with the driver
 * the session learned from the backend; what is typed there is saved on the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {
    /**
     * The application records every startActivity call, so shadowOf(app) is where each test reads
     * which page the app asked to open next.
     */
    private final DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
    /**
     * Started fresh before each test and closed after it; some tests close it earlier so that a
     * save or upload meets no backend.
     */
    private BackendServer server;
    /**
     * The signed-in driver's main page; its drawer items are the entry point of every flow.
     */
    private Activity main;

    /**
     * Runs before every test, so no backend data or page stack carries over from another test.
     */
    @Before public void startAsDriver() throws Exception {
        server = AppStart.backend();
        main = AppStart.knownDriver();
    }

    /**
     * Closing the backend and clearing the endpoint system property matters because system
     * properties live for the whole JVM and would otherwise reach the next test.
     */
    @After public void stopBackend() {
        server.close();
        System.clearProperty(EndpointRegistry.SETTING);
    }

    /**
     * Takes the next started intent off the queue, fails unless it targets the expected activity
     * class, then resolves that page's controller by the int extra "controller_id" (0 when the
     * extra is absent). type.cast throws ClassCastException if the controller has a different
     * type.
     */
    private <T> T pageOf(Class<T> type, Class<?> activity) {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(activity.getName(), started.getComponent().getClassName());
        return type.cast(ScreenRouter.find(started.getIntExtra("controller_id", 0)));
    }

    /** The page just opened, shown in the activity the navigator started for it (its presenter of that type). */
    private <A extends Activity> A shown(Class<?> presenter, Class<A> activity) {
        // Peeks first because pageOf removes the intent from the queue, and the same intent is
        // still needed to build the activity afterwards.
        Intent started = shadowOf(app).peekNextStartedActivity();
        pageOf(presenter, activity);
        // setup() runs create, start and resume, so the page's views exist and can be found and
        // clicked.
        return Robolectric.buildActivity(activity, started).setup().get();
    }

    /** Opens the profile page from the main page's menu and taps the row of the label; returns the profile page. */
    private Activity openFromProfile(int label) throws Exception {
        main.findViewById(R.id.main_drawer_profile).performClick();
        Activity profile = AppStart.next();
        // The profile page's rows live in the ToolbarScreenView of the BaseActivity's screen; each
        // row is read as a TextView.
        ViewGroup rows = ((ToolbarScreenView) ((BaseActivity) profile).screen.view).rows;
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Compares each row's text with the label's string and clicks every match. If no row
            // matches, nothing is clicked and the caller's pageOf or shown then fails.
            if (((TextView) rows.getChildAt(i)).getText().toString().equals(profile.getString(label))) {
                rows.getChildAt(i).performClick();
            }
        }
        return profile;
    }

    @Test
    public void yearAndPassengersOutOfRangeShowTheirErrors() throws Exception {
        // The vehicle form is filled in stages: each Done below should reject exactly one field.
        openFromProfile(R.string.row_vehicle_info);
        DriverVehicleInfoActivity page = shown(VehiclePresenter.class, DriverVehicleInfoActivity.class);
        ((TextView) page.findViewById(R.id.driver_vehicle_model)).setText("Toyota Prius");
        TextView year = page.findViewById(R.id.driver_vehicle_year);
        // 1800 is refused as a year, so the first Done leaves the invalid-year error on the year
        // field.
        year.setText("1800");
        page.findViewById(R.id.driver_vehicle_done).performClick();
        assertEquals(page.getString(R.string.text_vehicle_year_invalid_error), String.valueOf(year.getError()));
        // "19" is accepted (the vehicle photo test sees it stored as 2019), so the second Done's
        // error lands on passengers.
        year.setText("19");
        TextView passengers = page.findViewById(R.id.driver_vehicle_passengers);
        passengers.setText("60");
        page.findViewById(R.id.driver_vehicle_done).performClick();
        // The range message is formatted with the bounds "1" and "50"; 60 is above the upper
        // bound.
        assertEquals(page.getString(R.string.text_vehicle_passenger_range_error, "1", "50"), String.valueOf(passengers.getError()));
        page.findViewById(R.id.driver_vehicle_back).performClick();   // the back arrow leaves the form
        org.junit.Assert.assertTrue(page.isFinishing());
    }

    @Test
    public void profileWithAnEmptyLicenceIsRefusedAndAnEditedNameIsKept() throws Exception {
        // The profile page shows the driver's name, and the edited one once it is kept.
        TextView shownName = openFromProfile(R.string.row_user_info).findViewById(R.id.description_text);
        // The profile page shows the name the backend holds for the known driver.
        assertEquals("Alex Driver", shownName.getText().toString());
        Intent started = shadowOf(app).peekNextStartedActivity();
        // The presenter is kept so its result field can be polled to tell when the save has
        // finished.
        ProfilePresenter profile = pageOf(ProfilePresenter.class, UserInfoActivity.class);
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class, started).setup().get();
        TextView licence = page.findViewById(R.id.license_field);
        assertEquals("D-1234567", licence.getText().toString());
        // Checks, through a helper of another test class, that every button shown on the form is
        // labelled.
        DriverProfilePresenterSettingsTest.assertEveryShownButtonIsLabelled(page.getWindow().getDecorView());
        // A licence of only whitespace counts as empty. The backend must keep the old licence, and
        // only then is the field's error checked.
        licence.setText(" ");
        page.findViewById(R.id.action_button).performClick();
        assertEquals("D-1234567", server.state.profile("driver-1").get("license"));
        assertEquals(page.getString(R.string.screen_license_required), String.valueOf(licence.getError()));

        licence.setText("D-7654321");
        ((TextView) page.findViewById(R.id.name_field)).setText("Bo Chen");
        page.findViewById(R.id.action_button).performClick();
        // A non-null result marks the save as done; the backend and the cached profile are checked
        // only after that.
        await(() -> profile.result != null);
        assertEquals("Bo Chen", server.state.profile("driver-1").get("name"));
        assertEquals("D-7654321", ((ProfileData) app.appContext.data).license);
        // The profile page's name text updates asynchronously, so it is awaited rather than
        // asserted right away.
        await(() -> shownName.getText().toString().equals("Bo Chen"));
    }

    /** With no camera app, the photo's "Take photo" ends in the permission dialog, whose Open settings opens the app's system page. */
    @Test
    public void photoPermissionDialogOpensTheAppSettings() throws Exception {
        openFromProfile(R.string.row_user_info);
        UserInfoActivity page = shown(ProfilePresenter.class, UserInfoActivity.class);
        page.findViewById(R.id.photo_button).performClick();
        // Item 0 of the photo dialog is "Take photo"; idling the main looper runs the posted work
        // that shows the permission dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button is Open settings; the started intent must target this app's details
        // page through a "package:" URI.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void saveWithoutTheBackendOffersToCallSupport() throws Exception {
        openFromProfile(R.string.row_user_info);
        Intent started = shadowOf(app).peekNextStartedActivity();
        ProfilePresenter profile = pageOf(ProfilePresenter.class, UserInfoActivity.class);
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class, started).setup().get();
        // The backend closes after the form is built, so the form loads but the save cannot reach
        // the server.
        server.close();
        // Waits for the connection manager to report NoConnection before saving, so the save fails
        // on a known-offline state.
        await(() -> app.session.connectionManager.state == ConnectionState.NoConnection);
        ((TextView) page.findViewById(R.id.name_field)).setText("Bo Chen");
        page.findViewById(R.id.action_button).performClick();
        // The progress indicator going away marks the end of the failed attempt.
        await(() -> !profile.progressVisible);

        // Nothing was kept: the presenter has no result, and the cached profile still holds the
        // backend's name.
        assertNull(profile.result);
        assertEquals("Alex Driver", ((ProfileData) app.appContext.data).fullName);
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(page.getString(R.string.text_review_message), String.valueOf(shadowOf(shown).getMessage()));
        // The dialog's positive button opens the contact page; idling lets that start happen
        // before AppStart.next() reads it.
        shown.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup contacts = AppStart.next().findViewById(R.id.get_in_touch_items);
        // In the contact list, child 1 shows the support email and child 0 is the phone entry.
        assertEquals("help@backend.test", ((TextView) contacts.getChildAt(1)).getText().toString());
        contacts.getChildAt(0).performClick();
        // The tel: URI carries the phone number with its "+" percent-encoded as %2B.
        assertEquals("tel:%2B10000000100", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void photoPickedFromTheGalleryIsSavedOnTheBackend() throws Exception {
        // The gallery must be registered before the picker intent is resolved, or the gallery
        // option has nowhere to go.
        installGallery();
        openFromProfile(R.string.row_user_info);
        Intent started = shadowOf(app).peekNextStartedActivity();
        ProfilePresenter profile = pageOf(ProfilePresenter.class, UserInfoActivity.class);
        // The controller is kept so pickFromGallery can pause and resume the activity around the
        // picker's result.
        org.robolectric.android.controller.ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class, started).setup();
        UserInfoActivity page = controller.get();
        pickFromGallery(controller, page, page.findViewById(R.id.photo_button), "picked.png");
        // After a successful pick, the photo button's text switches to the change-photo label.
        assertEquals(page.getString(R.string.text_change_photo), ((TextView) page.findViewById(R.id.photo_button)).getText().toString());
        page.findViewById(R.id.action_button).performClick();
        await(() -> profile.result != null);
        assertEquals("iVBORw==", server.state.profile("driver-1").get("imageId"));
    }

    @Test @SuppressWarnings("unchecked")
    public void vehiclePhotoPickedFromTheGalleryIsSavedOnTheBackend() throws Exception {
        installGallery();
        openFromProfile(R.string.row_vehicle_info);
        Intent started = shadowOf(app).peekNextStartedActivity();
        VehiclePresenter vehicle = pageOf(VehiclePresenter.class, DriverVehicleInfoActivity.class);
        org.robolectric.android.controller.ActivityController<DriverVehicleInfoActivity> controller = Robolectric.buildActivity(DriverVehicleInfoActivity.class, started).setup();
        DriverVehicleInfoActivity page = controller.get();
        // The plate field is filled from the backend's vehicle for the known driver.
        assertEquals("AB-123-C", ((TextView) page.findViewById(R.id.driver_vehicle_plate_no)).getText().toString());
        pickFromGallery(controller, page, page.findViewById(R.id.driver_vehicle_image), "car.png");
        assertEquals(page.getString(R.string.text_change_photo), ((TextView) page.findViewById(R.id.driver_vehicle_photo_label)).getText().toString());
        ((TextView) page.findViewById(R.id.driver_vehicle_model)).setText("Toyota Prius");
        ((TextView) page.findViewById(R.id.driver_vehicle_year)).setText("19");
        ((TextView) page.findViewById(R.id.driver_vehicle_passengers)).setText("4");
        ((TextView) page.findViewById(R.id.driver_vehicle_color)).setText("white");
        page.findViewById(R.id.driver_vehicle_done).performClick();
        await(() -> vehicle.result != null);
        // On the backend, the vehicle is a map nested inside the profile map, hence the unchecked
        // casts.
        assertEquals("iVBORw==", ((Map<String, Object>) server.state.profile("driver-1").get("vehicle")).get("imageId"));
        assertEquals("Toyota Prius", ((Map<String, Object>) server.state.profile("driver-1").get("vehicle")).get("model"));
        // The two-digit year typed above is cached as 2019.
        assertEquals(Integer.valueOf(2019), ((ProfileData) app.appContext.data).vehicle.year);
    }

    /**
     * The profile page's delete row opens the deletion page; its delete button takes no tap until the check is
     * ticked; then the page closes, the profile page asks for attention, and once confirmed the backend deletes the
     * account and the driver is signed out: the launcher opens, the key forgotten and refused.
     */
    @Test
    public void deletedAccountSignsTheDriverOut() throws Exception {
        openFromProfile(R.string.row_delete_account);
        com.lanviren.taxi.android.presentation.profiledeletion.ProfileDeletionActivity page =
                shown(app.account.ProfileDeletionScreen.class, com.lanviren.taxi.android.presentation.profiledeletion.ProfileDeletionActivity.class);
        DriverProfilePresenterSettingsTest.assertEveryShownButtonIsLabelled(page.getWindow().getDecorView());
        // Until the confirm check is ticked, the delete button does nothing, so the page stays
        // open.
        page.findViewById(R.id.profile_deletion_delete_button).performClick();
        assertEquals(false, page.isFinishing());
        page.findViewById(R.id.profile_deletion_confirm_check).performClick();
        page.findViewById(R.id.profile_deletion_delete_button).performClick();
        assertEquals(true, page.isFinishing());
        // Idling lets the profile page react to the deletion page closing. The backend still maps
        // the credential to driver-1, because nothing is deleted before the dialog is confirmed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("driver-1", server.state.driverFor(backend.BackendState.SAMPLE_CREDENTIAL));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A one-element array lets the lambda store the intent it finds while staying effectively
        // final.
        Intent[] launcher = new Intent[1];
        await(() -> {
            // Drains the started intents until the launcher's is found, skipping any others, and
            // repeats on each poll until the launcher has started.
            for (Intent next; launcher[0] == null && (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                launcher[0] = DriverLauncherActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
            }
            return launcher[0] != null;
        });
        // After sign-out, the backend no longer maps the credential to a driver, and the stored
        // credential is cleared from preferences.
        assertNull(server.state.driverFor(backend.BackendState.SAMPLE_CREDENTIAL));
        assertNull(app.session.connectionManager.storage.preferences.get(DriverLauncherActivity.Controller.CREDENTIAL));
    }

    /** The work profile row opens its page; Done with no bill rate shows its message, then the edit is kept by the backend. */
    @Test @SuppressWarnings("unchecked")
    public void workProfileNeedsABillRateAndIsKeptByTheBackend() throws Exception {
        openFromProfile(R.string.row_work_profile);
        Intent started = shadowOf(app).peekNextStartedActivity();
        app.driver.ui.WorkProfilePresenter work = pageOf(app.driver.ui.WorkProfilePresenter.class, DriverWorkProfileActivity.class);
        DriverWorkProfileActivity page = Robolectric.buildActivity(DriverWorkProfileActivity.class, started).setup().get();
        android.widget.Spinner areas = page.findViewById(R.id.driver_work_area);
        // The area spinner offers four entries; position 2 is saved as "Airport".
        assertEquals(4, areas.getCount());
        ((TextView) page.findViewById(R.id.driver_work_display_name)).setText("Alex");
        areas.setSelection(2);
        page.findViewById(R.id.driver_work_done).performClick();
        // With an area chosen but no bill rate, only the bill-rate message is visible.
        assertEquals(android.view.View.VISIBLE, page.findViewById(R.id.driver_work_bill_rate_required_field_msg).getVisibility());
        assertEquals(android.view.View.GONE, page.findViewById(R.id.driver_work_area_required_field_msg).getVisibility());

        ((TextView) page.findViewById(R.id.driver_work_bill_rate)).setText("12.5");
        page.findViewById(R.id.driver_work_done).performClick();
        // A dialog is showing right after Done, while the save is in flight.
        assertEquals(true, org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        await(() -> work.result != null);
        Map<String, Object> kept = (Map<String, Object>) server.state.profile("driver-1").get("workProfile");
        assertEquals("Airport", kept.get("area"));
        // The bill rate is read through Number because the map's numeric type isn't fixed; the
        // delta of 0 demands an exact 12.5.
        assertEquals(12.5, ((Number) kept.get("billRate")).doubleValue(), 0);
        assertEquals("Alex", ((ProfileData) app.appContext.data).workProfile.displayName);
    }

    /** The documents row opens the driver's documents; an image picked from the gallery for one is kept by the backend. */
    @Test @SuppressWarnings("unchecked")
    public void documentImagePickedFromTheGalleryIsKeptByTheBackend() throws Exception {
        ViewGroup documents = pickDocumentImage(false);
        // Waits until the backend stores a value for the first document; the stored value is a PNG
        // data URI ending in a newline.
        await(() -> ((Map<String, Object>) server.state.documents("driver-1").get(0)).get("value") != null);
        assertEquals("data:image/png;base64,iVBORw==\n", ((Map<String, Object>) server.state.documents("driver-1").get(0)).get("value"));
        // The row's text changes from "no image" to "image" once the upload is kept.
        assertEquals("Driving licence: image", ((TextView) documents.getChildAt(0)).getText().toString());
    }

    @Test
    public void documentImageTheBackendDidNotTakeIsMarkedNotSent() throws Exception {
        ViewGroup documents = pickDocumentImage(true);
        // With the backend closed before the pick, the row ends up marked "(not sent)".
        await(() -> ((TextView) documents.getChildAt(0)).getText().toString().equals("Driving licence: image (not sent)"));
    }

    /** From the wallet: the credit page's payout row shows the driver's documents read-only (a tap offers no image action). */
    @Test
    public void payoutDocumentsFromTheCreditPageAreReadOnly() throws Exception {
        main.findViewById(R.id.main_drawer_credit).performClick();
        // PaymentPresenterTest keeps the credit page in a static field, and its pick helper taps a
        // section on that page, so the field is set first.
        PaymentPresenterTest.page = (com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity) AppStart.next();
        PaymentPresenterTest.pick(R.string.text_credit_section_payout);
        DriverPayoutDocumentsActivity page = shown(ProfileScreen.class, DriverPayoutDocumentsActivity.class);
        ViewGroup documents = page.findViewById(R.id.payout_documents_list);
        // Two documents load from the backend before the list is used.
        await(() -> documents.getChildCount() == 2);
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        documents.getChildAt(1).performClick();
        // The same dialog instance before and after the tap shows that no image-action dialog
        // opened.
        org.junit.Assert.assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
    }

    /** Opens the documents page from the profile page and picks a gallery image for the first document (with the backend gone, when told). */
    private ViewGroup pickDocumentImage(boolean backendGone) throws Exception {
        installGallery();
        // Grants READ_EXTERNAL_STORAGE to the app before the documents page opens.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        openFromProfile(R.string.row_documents);
        // The result is assigned to DriverPayoutDocumentsActivity, so DocumentsActivity must be a
        // subtype of it.
        DriverPayoutDocumentsActivity page = shown(ProfileScreen.class, com.lanviren.taxi.android.presentation.view.DocumentsActivity.class);
        ViewGroup documents = page.findViewById(R.id.payout_documents_list);
        await(() -> documents.getChildCount() == 2);
        assertEquals("Driving licence: no image", ((TextView) documents.getChildAt(0)).getText().toString());
        // The backend is closed only after the list has loaded, so only the image upload meets no
        // server.
        if (backendGone) {
            server.close();
        }
        // A null controller means the result reaches the page without a pause and resume around
        // it.
        pickFromGallery(null, page, documents.getChildAt(0), "licence.png");
        return documents;
    }

    /** Taps the page's image control, takes the gallery in its dialog, and hands the page a picked PNG (paused around the result when a controller is given). */
    private void pickFromGallery(org.robolectric.android.controller.ActivityController<?> controller, Activity page, android.view.View control, String name) throws Exception {
        // Clearing earlier started intents leaves the picker's intent as the only one checked
        // below.
        shadowOf(app).clearNextStartedActivities();
        control.performClick();
        // Item 1 of the image dialog is the gallery; idling runs the posted start of the picker.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Exactly one activity may have started: a second poll returns null.
        assertNull(shadowOf(app).getNextStartedActivity());

        java.io.File photo = new java.io.File(app.getCacheDir(), name);
        // The file gets four bytes: 0x89 followed by "PNG".
        java.nio.file.Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        if (controller != null) {
            // Pausing before the result and resuming after it mirrors how the page would come back
            // from another app.
            controller.pause();
        }
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        if (controller != null) {
            controller.resume();
        }
    }

    /** A gallery app the picker's intent resolves to. */
    private void installGallery() {
        android.content.pm.ResolveInfo gallery = new android.content.pm.ResolveInfo();
        gallery.activityInfo = new android.content.pm.ActivityInfo();
        gallery.activityInfo.packageName = "gallery.app";
        gallery.activityInfo.name = "gallery.app.Pick";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), gallery);
    }

    /**
     * Delegates to AppStart.await, used after any action whose effect is not visible right after
     * the click.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        AppStart.await(condition);
    }
}
