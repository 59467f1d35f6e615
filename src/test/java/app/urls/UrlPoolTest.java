package app.urls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.endpoints.EndpointStorage;
import app.network.EndpointRegistry;
import app.storage.PreferenceStore;
import com.lanviren.taxi.driver.DriverApp;
import guard.UrlGuard;
import java.util.Arrays;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.Pointer;
import sets.UrlSets;

/** A4.11: the app's backend url pool merges sources, keeps one url in use, drops a failed url and saves the last connected one. */
@RunWith(RobolectricTestRunner.class)
public class UrlPoolTest {
    @Test
    public void failedUrlIsDroppedAndConnectedUrlIsSaved() throws Exception {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        EndpointRegistry.getInstance().readSetting(); // no backend setting here
        UrlManager manager = app.urls;
        PreferenceStore prefs = app.component.keyValueStore().storage;
        Pointer a = Pointer.create("wss", "a.example", 443, null, null, null, null, null);
        Pointer b = Pointer.create("wss", "b.example", 443, null, null, null, null, "wss://10.0.0.2:443/");
        Pointer c = Pointer.create("ws", "c.example", 8080, null, null, null, null, null);
        Pointer old = Pointer.create("ws", "old.example", 80, null, null, null, null, null);

        // Of each source only its newest list counts; sources merge in the order their urls came.
        manager.addUrls("push", 1, Arrays.asList(old));
        manager.addUrls("push", 2, Arrays.asList(a, b));
        manager.addUrls("config", 1, Arrays.asList(c, a));
        assertEquals(Arrays.asList(a, b, c), manager.loadUrls());
        // One url is in use at a time: the first.
        assertEquals(Arrays.asList(a), manager.urlsForConnection.getValue());

        manager.urlFailed(a);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(b, c), manager.loadUrls());
        assertFalse(((UrlSets) ((UrlGuard) manager.guard.delegate).sets).active.contains(a));
        JSONArray persisted = new JSONArray(prefs.get(EndpointStorage.KEY));
        assertEquals(2, persisted.length());
        assertEquals("b.example", persisted.getJSONObject(0).getString("host"));
        assertEquals("c.example", persisted.getJSONObject(1).getString("host"));
        // The freed slot is filled with the next url.
        assertEquals(Arrays.asList(b), manager.urlsForConnection.getValue());

        manager.urlConnected(b);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UrlCodec.encode(b), prefs.get("prefLastConnectedResolvedUrl"));
        // A url never resolved clears the saved one.
        manager.urlConnected(c);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(prefs.get("prefLastConnectedResolvedUrl"));
    }
}
