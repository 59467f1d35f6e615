package persist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.platform.ContextStore;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import payment.BiFunctionMapper;

/** A4.22: cleared notifications are read back from the permanent storage as id -> time cleared. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    private static Map<?, ?> read(String stored) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(Storage.FILE, Context.MODE_PRIVATE).edit()
                .putString("cleared_notifications", stored).commit();
        return Storage.read(new ContextStore(context), "cleared_notifications", new BiFunctionMapper(9));
    }

    @Test
    public void clearedTimesAreReadAsLongs() {
        Map<?, ?> cleared = read("{\"n1\":1700000000000,\"n2\":\"42\"}");
        assertEquals(1700000000000L, cleared.get("n1"));
        assertEquals(42L, cleared.get("n2"));
    }

    @Test
    public void textThatIsNoJsonObjectGivesAnEmptyMap() {
        assertTrue(read("not json").isEmpty());
        assertTrue(read(null).isEmpty());
    }
}
