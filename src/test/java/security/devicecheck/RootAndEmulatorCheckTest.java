package security.devicecheck;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A11.1: the app's start runs the emulator and root checks and keeps their results in the app's preferences. */
@RunWith(RobolectricTestRunner.class)
public class RootAndEmulatorCheckTest {
    @Test
    public void startStoresTheEmulatorAndRootResults() throws Exception {
        SharedPreferences prefs = DriverApp.getInstance().getSharedPreferences("driver_app", Context.MODE_PRIVATE);
        AppStart.await(() -> prefs.getString("IS_ROOTED_KEY", null) != null && prefs.getString("IS_EMULATOR_KEY", null) != null);
        assertTrue(Arrays.asList("ROOTED", "NOT_ROOTED", "UNKNOWN").contains(prefs.getString("IS_ROOTED_KEY", null)));
        assertTrue(Arrays.asList("EMULATOR", "NOT_EMULATOR", "UNKNOWN").contains(prefs.getString("IS_EMULATOR_KEY", null)));
    }
}
