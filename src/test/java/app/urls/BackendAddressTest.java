package app.urls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;


import app.cipher.CipherKind;
import app.connection.ConnectionManager;
import app.connection.ConnectionState;
import app.endpoints.EndpointStorage;
import app.network.EndpointRegistry;

import backend.BackendServer;
import backend.BackendState;

import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.view.DriverMainActivity;


import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Pointer;

/** The connection's address comes from the URL pool, with cipher suites drawn from the deck in a new order each draw; the pool and the URL last connected are stored; a failed connect is tried again. */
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
        assertEquals(CipherKind.values().length, new java.util.HashSet<>(opened.cipherInfo.ciphers).size());
        // The pool is stored in the form the next start restores (EndpointStorage, DispatchAdapter 18).
        await(() -> !new EndpointStorage(app.component.keyValueStore().storage.preferences.shared).load().isEmpty());
        JSONArray stored = new JSONArray(app.component.keyValueStore().storage.get(EndpointStorage.KEY));
        assertEquals(String.valueOf(server.port()), String.valueOf(stored.getJSONObject(0).get("port")));
        // The URL the connection used is kept (UrlTask 0).
        await(() -> app.component.keyValueStore().storage.get("prefLastConnectedResolvedUrl") != null);
        assertEquals(server.port(), new org.json.JSONObject(app.component.keyValueStore().storage.get("prefLastConnectedResolvedUrl")).getInt("port"));
    }

    @Test
    public void aBackendDownAtTheStartIsTriedAgainThreeMinutesLater() throws Exception {
        server = AppStart.backend();
        int port = server.port();
        server.close();
        Activity launcher = AppStart.startLauncher(BackendState.SAMPLE_CREDENTIAL);
        ConnectionManager manager = DriverApp.getInstance().session.connectionManager;
        await(() -> manager.address != null && manager.state == ConnectionState.NoConnection);

        server = BackendServer.start(port);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        await(launcher::isFinishing);
        assertTrue(AppStart.next() instanceof DriverMainActivity);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        AppStart.await(condition);
    }
}
