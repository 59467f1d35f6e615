/*
 * Signs in a known driver against a backend started by hand, opens settings from the drawer,
 * clicks the get-in-touch row by its label, then checks the contact page's two entries by the
 * intents they start, read from the application's Robolectric shadow in start order.
 */
package app.contact;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import app.network.EndpointRegistry;
import app.views.ToolbarScreenView;
import backend.BackendServer;
import com.lanviren.taxi.android.presentation.BaseActivity;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings' "Get in touch" row opens the page with support's number and address; a tapped number is dialled, a tapped address is an e-mail to write. */
@RunWith(RobolectricTestRunner.class)
public class GetInTouchTest {
    @Test
    public void settingsGetInTouchWritesToSupportsAddress() throws Exception {
        // Started without the rule, so the finally block closes it and clears the
        // EndpointRegistry.SETTING system property even when an assertion fails, keeping both out
        // of later tests in the same JVM.
        BackendServer server = AppStart.backend();
        try {
            Activity main = AppStart.knownDriver();
            main.findViewById(R.id.main_drawer_settings).performClick();
            ViewGroup rows = ((ToolbarScreenView) ((BaseActivity) AppStart.next()).screen.view).rows;
            // Each row is cast to TextView, so a row of another view type would throw; with no
            // break, every row carrying the label is clicked.
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (((TextView) rows.getChildAt(i)).getText().toString().equals(main.getString(R.string.row_get_in_touch))) {
                    rows.getChildAt(i).performClick();
                }
            }
            ViewGroup contacts = AppStart.next().findViewById(R.id.get_in_touch_items);
            assertEquals("+10000000100", ((TextView) contacts.getChildAt(0)).getText().toString());
            contacts.getChildAt(0).performClick();
            // getNextStartedActivity takes the oldest intent not yet read, so this call gets the
            // dial intent and the call after the second click gets the mail intent.
            Intent dial = shadowOf(DriverApp.getInstance()).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("+10000000100", dial.getData().getSchemeSpecificPart());
            contacts.getChildAt(1).performClick();

            Intent mail = shadowOf(DriverApp.getInstance()).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertArrayEquals(new String[] {"help@backend.test"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
            // The subject names the page the driver came from.
            assertEquals("Settings", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        } finally {
            server.close();
            System.clearProperty(EndpointRegistry.SETTING);
        }
    }
}
