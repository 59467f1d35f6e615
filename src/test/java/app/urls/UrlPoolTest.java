package app.urls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import app.endpoints.EndpointStorage;
import app.network.EndpointRegistry;
import app.storage.PreferenceStore;
import guard.UrlGuard;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.Pointer;
import sets.UrlSets;
import util.ClockSource;

/** A4.11: the backend url pool merges sources, drops a failed url and saves the last connected one. */
@RunWith(RobolectricTestRunner.class)
public class UrlPoolTest {
    @Test
    public void failedUrlIsDroppedAndConnectedUrlIsSaved() throws Exception {
        Map<String, String> values = new HashMap<>();
        PreferenceStore prefs = new PreferenceStore() {
            @Override public void put(String key, String value) { values.put(key, value); }
            @Override public String get(String key) { return values.get(key); }
            @Override public void remove(String key) { values.remove(key); }
            @Override public void migrate() { values.clear(); }
        };
        UrlManager manager = new UrlManager(EndpointRegistry.getInstance(), prefs, new ClockSource(),
                Schedulers.trampoline(), 2);
        Pointer a = Pointer.create("wss", "a.example", 443, null, null, null, null, null);
        Pointer b = Pointer.create("wss", "b.example", 443, null, null, null, null, "wss://10.0.0.2:443/");
        Pointer c = Pointer.create("ws", "c.example", 8080, null, null, null, null, null);
        Pointer old = Pointer.create("ws", "old.example", 80, null, null, null, null, null);

        // Of each source only its newest list counts; sources merge in the order their urls came.
        manager.addUrls("push", 1, Arrays.asList(old));
        manager.addUrls("push", 2, Arrays.asList(a, b));
        manager.addUrls("config", 1, Arrays.asList(c, a));
        assertEquals(Arrays.asList(a, b, c), manager.loadUrls());

        // The guard takes the merged urls and puts capacity (2) of them in use.
        new UrlCallbacks(manager, 7).accept(manager.loadUrls());
        assertEquals(Arrays.asList(a, b), new UrlCallbacks(manager, 1).apply(manager.loadUrls()));

        manager.urlFailed(a);
        assertEquals(Arrays.asList(b, c), manager.loadUrls());
        assertFalse(((UrlSets) ((UrlGuard) manager.guard.delegate).sets).active.contains(a));
        JSONArray persisted = new JSONArray(values.get(EndpointStorage.KEY));
        assertEquals(2, persisted.length());
        assertEquals("b.example", persisted.getJSONObject(0).getString("host"));
        assertEquals("c.example", persisted.getJSONObject(1).getString("host"));
        // The freed slot is filled with the next url.
        new UrlCallbacks(manager, 7).accept(manager.loadUrls());
        assertEquals(Arrays.asList(b, c), new UrlCallbacks(manager, 1).apply(manager.loadUrls()));

        manager.urlConnected(b);
        assertEquals(UrlCodec.encode(b), values.get("prefLastConnectedResolvedUrl"));
        // A url never resolved clears the saved one.
        manager.urlConnected(c);
        assertNull(values.get("prefLastConnectedResolvedUrl"));
    }
}
