package app.driver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverMainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A5.24: the main screen's go-online / go-offline buttons check and uncheck its switch. */
@RunWith(RobolectricTestRunner.class)
public class SwitchToggleClickListenerTest {
    @Test
    public void buttonsFlipTheOnlineSwitch() {
        DriverMainActivity activity = Robolectric.buildActivity(DriverMainActivity.class).setup().get();
        SwitchCompat online = activity.findViewById(R.id.main_online_switch);
        assertFalse(online.isChecked());

        activity.findViewById(R.id.main_go_online).performClick();
        assertTrue(online.isChecked());
        assertEquals(activity.getString(R.string.driver_main_online),
                ((TextView) activity.findViewById(R.id.main_status_text)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_go_offline).getVisibility());

        activity.findViewById(R.id.main_go_offline).performClick();
        assertFalse(online.isChecked());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_go_online).getVisibility());
    }
}
