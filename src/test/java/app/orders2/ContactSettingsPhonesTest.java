package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A9.5, A9.6: the contact settings show the driver's phone with its region, the e-mail and the emergency phone (none yet: in
 * the phone's region); an emergency phone and an e-mail typed are saved on the backend and shown again.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactSettingsPhonesTest {
    @Rule public final AppStart.Backend backend = new AppStart.Backend();

    @Test
    public void thePhonesShowWithTheirRegionsAndSave() throws Exception {
        Activity main = AppStart.knownDriver();
        Activity page = DriverProfilePresenterSettingsTest.openFromSettings(main, R.string.row_contact_settings);
        assertEquals("United States +1", text(page, R.id.contact_settings_region));
        assertEquals("0000000001", text(page, R.id.contact_settings_phone));
        assertEquals("United States +1", text(page, R.id.contact_settings_emergency_region));
        assertEquals("", text(page, R.id.contact_settings_emergency_phone));
        assertTrue(page.findViewById(R.id.contact_settings_email).isShown());
        ((TextView) page.findViewById(R.id.contact_settings_emergency_phone)).setText("202 555 0123");
        ((TextView) page.findViewById(R.id.contact_settings_email)).setText("alex@example.com");
        page.findViewById(R.id.contact_settings_save).performClick();
        AppStart.await(page::isFinishing);
        assertEquals("+12025550123", backend.server.state.profile("driver-1").get("sosPhone"));
        assertEquals("alex@example.com", backend.server.state.profile("driver-1").get("email"));
        assertEquals("+10000000001", backend.server.state.profile("driver-1").get("phone"));

        Activity again = DriverProfilePresenterSettingsTest.openFromSettings(main, R.string.row_contact_settings);
        assertEquals("2025550123", text(again, R.id.contact_settings_emergency_phone));
        assertEquals("alex@example.com", text(again, R.id.contact_settings_email));
    }

    /** A9.6: each region button opens the phone-code picker; the code searched and picked is the field's region, saved. */
    @Test
    public void theRegionsArePickedInThePhoneCodePicker() throws Exception {
        Activity page = DriverProfilePresenterSettingsTest.openFromSettings(AppStart.knownDriver(), R.string.row_contact_settings);
        assertEquals("United States +1", pick(page, R.id.contact_settings_region, "united kingdom", "United Kingdom +44"));
        assertEquals("United Kingdom +44", text(page, R.id.contact_settings_region));
        assertEquals("United States +1", pick(page, R.id.contact_settings_emergency_region, "+49", "Germany +49"));
        assertEquals("Germany +49", text(page, R.id.contact_settings_emergency_region));
        ((TextView) page.findViewById(R.id.contact_settings_emergency_phone)).setText("30 1234567");
        page.findViewById(R.id.contact_settings_save).performClick();
        AppStart.await(page::isFinishing);
        assertEquals("+440000000001", backend.server.state.profile("driver-1").get("phone"));
        assertEquals("+49301234567", backend.server.state.profile("driver-1").get("sosPhone"));
    }

    /** Clicks the region button, searches in the picker and picks the row; returns the row marked selected before. */
    private static String pick(Activity page, int region, String search, String row) throws Exception {
        page.findViewById(region).performClick();
        Activity picker = AppStart.next();
        android.widget.ListView codes = picker.findViewById(R.id.brate_tix_region_task);
        AppStart.await(() -> codes.getCount() > 200);
        String selected = null;
        for (int i = 0; i < codes.getCount(); i++) {
            bratetix.PickerRow shown = codes.getItemAtPosition(i) instanceof bratetix.PickerRow ? (bratetix.PickerRow) codes.getItemAtPosition(i) : null;
            selected = shown != null && shown.isEnabled() ? text(codes, i) : selected;
        }
        ((TextView) picker.findViewById(R.id.brate_tix_region_list)).setText(search);
        AppStart.await(() -> codes.getCount() == 2 && row.equals(text(codes, 1)));
        codes.performItemClick(null, 1, 1);
        assertTrue(picker.isFinishing());
        return selected;
    }

    private static String text(android.widget.ListView codes, int position) {
        return ((TextView) codes.getAdapter().getView(position, null, codes)).getText().toString();
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
