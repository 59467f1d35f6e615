package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.storage.PreferenceStore;
import com.google.firebase.perf.metrics.Trace;
import io.reactivex.rxjava3.core.Completable;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A4.13: Remote Config is fetched at most hourly, one shared fetch at a time, and not at all once remoteConfigNeedFetch is false. */
@RunWith(RobolectricTestRunner.class)
public class DispatchingSupplierRemoteConfigTest {
    private final l7.d_2 remoteConfig = new l7.d_2();
    private final Map<String, String> prefs = new HashMap<>();
    private final D8.c_2 throttle = new D8.c_2(new F2.q_2(new app.wiring.A_2(new o.j(remoteConfig)), new z8.q_2()), new PreferenceStore() {
        public void put(String key, String value) { prefs.put(key, value); }
        public String get(String key) { return prefs.get(key); }
        public void remove(String key) { prefs.remove(key); }
        public void migrate() { prefs.clear(); }
    });

    private void fetchBringing(String value) {
        remoteConfig.setFetchedValues(Map.of("driver_banner", value));
        ((Completable) new DispatchingSupplier(throttle, 0).get()).blockingAwait();
    }

    @Test
    public void fetchesOnceAnHourThroughOneSharedFetch() {
        remoteConfig.setFetchedValues(Map.of("driver_banner", "spring"));
        Object first = new DispatchingSupplier(throttle, 0).get();
        assertSame(first, new DispatchingSupplier(throttle, 0).get());
        ((Completable) first).blockingAwait();
        assertEquals("spring", remoteConfig.getString("driver_banner"));
        assertTrue(System.currentTimeMillis() - throttle.b.j() < 60_000L);
        assertEquals("remote_config_fetching", Trace.STOPPED.get(Trace.STOPPED.size() - 1).name);

        fetchBringing("summer");
        assertEquals("spring", remoteConfig.getString("driver_banner"));
    }

    @Test
    public void storedFalseFlagTurnsFetchingOff() {
        prefs.put("remoteConfigNeedFetch", "false");
        fetchBringing("spring");
        assertEquals("", remoteConfig.getString("driver_banner"));
        prefs.put("remoteConfigNeedFetch", "true");
        fetchBringing("spring");
        assertEquals("spring", remoteConfig.getString("driver_banner"));
    }
}
