package app.dispatch2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.cipher.CipherKind;
import app.endpoints.EndpointStorage;
import app.network.EndpointRegistry;
import com.lanviren.taxi.driver.DriverApp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.Pointer;

/** At the start the endpoints an earlier run stored are restored (known ciphers kept) into the registry; unreadable ones are left out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DispatchAdapterEndpointTest.EarlierRun.class)
public class DispatchAdapterEndpointTest {
    /** The app started where an earlier run left its endpoints in the app's preferences. */
    public static final class EarlierRun extends DriverApp {
        @Override
        public void onCreate() {
            String json = "{\"scheme\":\"wss\",\"host\":\"backend.local\",\"port\":\"8443\",\"hostHeader\":\"api.local\","
                    + "\"transport\":\"ws\",\"cipherInfo\":{\"strategy\":\"x\",\"suites\":[4865,99999]}}";
            getSharedPreferences("driver_app", MODE_PRIVATE).edit()
                    .putString(EndpointStorage.KEY, "[" + json + ",{\"scheme\":\"wss\",\"port\":\"443\"},\"not json\"]").commit();
            super.onCreate();
        }
    }

    @Test
    public void storedEndpointsAreRestoredAndRegistered() {
        List<Pointer> added = new ArrayList<>();
        for (Pointer endpoint : EndpointRegistry.getInstance().getAll()) {
            if (endpoint.restored) {
                added.add(endpoint);
            }
        }
        assertEquals(1, added.size());
        Pointer endpoint = added.get(0);
        assertEquals("backend.local", endpoint.host);
        assertEquals(8443, endpoint.port);
        assertEquals("api.local", endpoint.hostHeader);
        assertEquals("ws", endpoint.transport);
        assertEquals(Arrays.asList(CipherKind.TLS_AES_128_GCM_SHA256), endpoint.cipherInfo.ciphers);
        assertNull(endpoint.certificatePin);
        EndpointRegistry.getInstance().remove(endpoint); // the registry is the process's: leave it as found
    }
}
