package app.urls;

import static org.junit.Assert.assertEquals;


import app.cipher.CipherKind;
import app.connection.ConnectionManager;
import app.endpoints.EndpointStorage;
import app.network.EndpointRegistry;

import backend.BackendServer;

import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;


import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Pointer;

/** A4.9-A4.11: the connection's address comes from the URL pool, with cipher suites drawn from the deck; the pool is stored. */
@RunWith(RobolectricTestRunner.class)
public class BackendAddressTest {
    private BackendServer server;

    @After public void stopBackend() {
        server.close();
    }

    @Test
    public void connectionOpensAtThePoolsUrlWithTheDecksSuites() throws Exception {
        server = AppStart.backend();
        AppStart.knownDriver();
        DriverApp app = DriverApp.getInstance();
        ConnectionManager manager = app.session.connectionManager;

        assertEquals(server.webSocketUrl(), manager.address);
        assertEquals(1, server.upgrades.size());
        Pointer opened = app.urls.endpoint(manager.address);
        assertEquals(EndpointRegistry.SETTING, opened.sourceInfo);
        // The deck's node: every suite, those the device supports (strategy 1), in a drawn order.
        assertEquals(1, opened.cipherInfo.strategy);
        assertEquals(CipherKind.values().length, opened.cipherInfo.ciphers.size());
        // The pool is stored in the form the next start restores (EndpointStorage, DispatchAdapter 18).
        await(() -> !new EndpointStorage(app.component.keyValueStore().storage.preferences.shared).load().isEmpty());
        JSONArray stored = new JSONArray(app.component.keyValueStore().storage.get(EndpointStorage.KEY));
        assertEquals(String.valueOf(server.port()), String.valueOf(stored.getJSONObject(0).get("port")));
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        AppStart.await(condition);
    }
}
