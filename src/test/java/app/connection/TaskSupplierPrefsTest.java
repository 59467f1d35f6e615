package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;
import io.reactivex.rxjava3.core.Maybe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import prefs.PrefsCache;
import prefs.PrefsReader;

/** A4.18: a preference read from disk is copied into the read-through cache; a missing key gives nothing. */
@RunWith(RobolectricTestRunner.class)
public class TaskSupplierPrefsTest {
    @Test
    public void diskValueIsCachedAndMissingKeyIsEmpty() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("read-through", Context.MODE_PRIVATE);
        prefs.edit().putString("zone", "Europe/Berlin").commit();
        PrefsReader reader = new PrefsReader(prefs);

        ((Maybe<Object>) new TaskSupplier(8, reader, "zone").get()).test().assertValue("Europe/Berlin");
        assertEquals("Europe/Berlin", PrefsCache.cache.get("zone"));

        ((Maybe<Object>) new TaskSupplier(8, reader, "absent").get()).test().assertNoValues().assertComplete();
        assertFalse(PrefsCache.cache.containsKey("absent"));
    }
}
