package security.devicecheck;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import com.lanviren.taxi.driver.DriverApp;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import storage.KeyValueStore;

/** A11.1: the root and emulator checks store their result (or UNKNOWN after the timeout) under their keys. */
@RunWith(RobolectricTestRunner.class)
public class RootAndEmulatorCheckTest {
    private static SharedPreferences prefs() {
        return DriverApp.getInstance().getSharedPreferences("checks", Context.MODE_PRIVATE);
    }

    private static Object run(SharedPreferences prefs, int mode) {
        io.reactivex.rxjava3.core.Maybe<?> check =
                (io.reactivex.rxjava3.core.Maybe<?>) new RootAndEmulatorCheck(DriverApp.getInstance(), new KeyValueStore(prefs), mode).get();
        return check.timeout(10, TimeUnit.SECONDS).blockingGet();
    }

    @Test
    public void rootCheckStoresItsResult() {
        SharedPreferences prefs = prefs();
        Object rooted = run(prefs, 1);
        String expected = rooted == null ? "UNKNOWN" : ((Boolean) rooted ? "ROOTED" : "NOT_ROOTED");
        assertEquals(expected, prefs.getString("IS_ROOTED_KEY", null));
    }

    @Test
    public void emulatorCheckStoresTheFirstRuleResult() {
        SharedPreferences prefs = prefs();
        Object emulator = run(prefs, 0);
        String expected = emulator == null ? "UNKNOWN" : ((Boolean) emulator ? "EMULATOR" : "NOT_EMULATOR");
        assertEquals(expected, prefs.getString("IS_EMULATOR_KEY", null));
    }
}
