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
 * A9.5: the contact settings show the driver's phone with its region, the e-mail and the emergency phone (none yet: in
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

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
