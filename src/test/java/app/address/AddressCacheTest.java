package app.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.model.Location;
import app.model.LocationResolver;
import app.session.SessionContext;
import app.util.KeyedValue;
import io.reactivex.rxjava3.observers.TestObserver;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import storage.KeyValueStore;

/** A5.9: saved addresses are stored per grid cell under "savedAddresses" and restored when fresh. */
@RunWith(RobolectricTestRunner.class)
public class AddressCacheTest {
    private static final long DAY = 24 * 3600 * 1000L;

    private static Map<?, ?> entries(AddressCache cache) {
        return (Map<?, ?>) cache.cache.map;
    }

    @Test
    public void savedAddressIsEmittedStoredAndRestored() throws Throwable {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("addresses", Context.MODE_PRIVATE);
        AddressCache cache = new AddressCache(new KeyValueStore(prefs), (SessionContext) null);
        TestObserver<Object> emitted = cache.subject.test();
        Location here = new Location(52.52, 13.405, System.currentTimeMillis());

        new SaveTask(cache, new LocationResolver("Alexanderplatz 1"), here, "home", 0).run();

        int key = cache.toCacheKey(here);
        emitted.assertValueCount(1);
        assertEquals(key, ((KeyedValue) emitted.values().get(0)).key);
        assertFalse(cache.ready);
        assertTrue(prefs.getString("savedAddresses", "").contains("Alexanderplatz 1"));
        // A nearby point falls in the same cell.
        assertEquals(key, cache.toCacheKey(new Location(52.52001, 13.40501, 0)));

        AddressCache restored = new AddressCache(new KeyValueStore(prefs), (SessionContext) null);
        assertEquals(1, entries(restored).size());
        assertEquals("Alexanderplatz 1", ((SavedAddress) entries(restored).get(key)).address.name);
    }

    @Test
    public void addressesOlderThanThirtyDaysAreDropped() throws Throwable {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("old", Context.MODE_PRIVATE);
        AddressCache cache = new AddressCache(new KeyValueStore(prefs), (SessionContext) null);
        new SaveTask(cache, new LocationResolver("Old street"), new Location(10, 10, 0), "a", 0).run();
        String stored = prefs.getString("savedAddresses", null);
        long savedAt = ((SavedAddress) entries(cache).values().iterator().next()).savedAt;
        prefs.edit().putString("savedAddresses", stored.replace(String.valueOf(savedAt), String.valueOf(savedAt - 31 * DAY))).commit();

        assertEquals(0, entries(new AddressCache(new KeyValueStore(prefs), (SessionContext) null)).size());

        prefs.edit().putString("savedAddresses", "not json").commit();
        new AddressCache(new KeyValueStore(prefs), (SessionContext) null);
        assertFalse(prefs.contains("savedAddresses"));
    }
}
