package app.dispatch2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import app.cipher.CipherKind;
import app.endpoints.EndpointStorage;
import app.network.EndpointRegistry;
import app.urls.UrlManager;
import com.lanviren.taxi.driver.DriverApp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.Pointer;

/** A4.10: at the start the endpoints an earlier run stored are restored (known ciphers kept) into the registry; unreadable ones are left out. */
@RunWith(RobolectricTestRunner.class)
public class DispatchAdapterEndpointTest {
    @Test
    public void storedEndpointsAreRestoredAndRegistered() {
        // Where the app keeps them, as DriverApp restores them at its start.
        SharedPreferences prefs = DriverApp.getInstance().component.keyValueStore().storage.preferences.shared;
        String json = "{\"scheme\":\"wss\",\"host\":\"backend.local\",\"port\":\"8443\",\"hostHeader\":\"api.local\","
                + "\"transport\":\"ws\",\"cipherInfo\":{\"strategy\":\"x\",\"suites\":[4865,99999]}}";
        prefs.edit().putString(EndpointStorage.KEY, "[" + json + ",{\"scheme\":\"wss\",\"port\":\"443\"},\"not json\"]").commit();
        List<Pointer> before = new ArrayList<>(EndpointRegistry.getInstance().getAll());

        UrlManager.restore(new EndpointStorage(prefs));

        List<Pointer> added = new ArrayList<>(EndpointRegistry.getInstance().getAll());
        added.removeAll(before);
        assertEquals(1, added.size());
        Pointer endpoint = added.get(0);
        assertEquals("backend.local", endpoint.host);
        assertEquals(8443, endpoint.port);
        assertEquals("api.local", endpoint.hostHeader);
        assertEquals("ws", endpoint.transport);
        assertEquals(Arrays.asList(CipherKind.TLS_AES_128_GCM_SHA256), endpoint.cipherInfo.ciphers);
        assertNull(endpoint.certificatePin);
        assertTrue(endpoint.restored);
        EndpointRegistry.getInstance().remove(endpoint); // the registry is the process's: leave it as found
    }
}
