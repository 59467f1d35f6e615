package security.devicecheck;

import static org.junit.Assert.assertTrue;

import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import storage.KeyValueStore;

/** The app's start runs the emulator and root checks and keeps their results in the graph's store. */
@RunWith(RobolectricTestRunner.class)
public class RootAndEmulatorCheckTest {
    @Test
    public void startStoresTheEmulatorAndRootResults() throws Exception {
        // The graph's store: the one the session and the payment screen keep their values in.
        KeyValueStore prefs = DriverApp.getInstance().component.keyValueStore();
        AppStart.await(() -> prefs.getString("IS_ROOTED_KEY", null) != null && prefs.getString("IS_EMULATOR_KEY", null) != null);
        assertTrue(Arrays.asList("ROOTED", "NOT_ROOTED", "UNKNOWN").contains(prefs.getString("IS_ROOTED_KEY", null)));
        assertTrue(Arrays.asList("EMULATOR", "NOT_EMULATOR", "UNKNOWN").contains(prefs.getString("IS_EMULATOR_KEY", null)));
    }
}
