package app.dispatch2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.cipher.CipherKind;
import app.endpoints.EndpointStorage;
import app.network.EndpointRegistry;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.Pointer;

/** A4.10: a stored endpoint JSON is restored to an Endpoint (known ciphers kept) and added to the registry. */
@RunWith(RobolectricTestRunner.class)
public class DispatchAdapterEndpointTest {
    private final DispatchAdapter restore = new DispatchAdapter(new EndpointStorage(
            RuntimeEnvironment.getApplication().getSharedPreferences("endpoints", Context.MODE_PRIVATE)));

    @Test
    public void storedEndpointIsRestoredAndRegistered() {
        String json = "{\"scheme\":\"wss\",\"host\":\"backend.local\",\"port\":\"8443\",\"hostHeader\":\"api.local\","
                + "\"transport\":\"ws\",\"cipherInfo\":{\"strategy\":\"x\",\"suites\":[4865,99999]}}";
        Pointer endpoint = (Pointer) restore.apply(json);

        assertEquals("backend.local", endpoint.host);
        assertEquals(8443, endpoint.port);
        assertEquals("api.local", endpoint.hostHeader);
        assertEquals("ws", endpoint.transport);
        assertEquals(Arrays.asList(CipherKind.TLS_AES_128_GCM_SHA256), endpoint.cipherInfo.ciphers);
        assertNull(endpoint.certificatePin);
        assertTrue(endpoint.restored);

        new DispatchAdapter(0).accept(new Pointer[] {endpoint});
        assertTrue(EndpointRegistry.getInstance().getAll().contains(endpoint));
        EndpointRegistry.getInstance().remove(endpoint); // the registry is the process's: leave it as found
    }

    @Test
    public void endpointWithoutHostIsNotRestored() {
        assertNull(restore.apply("{\"scheme\":\"wss\",\"port\":\"443\"}"));
        assertNull(restore.apply("not json"));
    }
}
