package app.security.root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.connection.ConnectionManager;
import app.connection.ConnectionState;
import app.connection.TaskSupplier;
import app.dispatch3.DriverSessionPresenter;
import app.network.EndpointRegistry;
import app.orders2.TimeSyncPresenter;
import app.screen.factory.ScreenRouter;
import app.session.SessionSupplier;

import backend.BackendServer;

import com.lanviren.taxi.driver.DriverApp;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** A11.2: the device's changes reach the session: a network back reconnects through the URL pool; a date change re-measures the clock. */
@RunWith(RobolectricTestRunner.class)
public class RootDetectorSystemChangeTest {
    private BackendServer server;
    private DriverApp app;
    private ConnectionManager manager;

    @Before public void connect() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(EndpointRegistry.SETTING, server.webSocketUrl());
        app = (DriverApp) RuntimeEnvironment.getApplication();
        manager = app.session.connectionManager;
        ((Completable) new SessionSupplier(app.session, 0).get()).blockingAwait();
        await(() -> manager.ready);
    }

    @After public void stopBackend() {
        server.close();
        System.clearProperty(EndpointRegistry.SETTING);
    }

    @Test
    public void networkBackReconnectsAtThePoolsAddress() throws Exception {
        server.close();
        await(() -> manager.state == ConnectionState.NoConnection);
        server = BackendServer.start(0); // the backend is elsewhere now
        System.setProperty(EndpointRegistry.SETTING, server.webSocketUrl());

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await(() -> server.upgrades.size() == 1 && manager.ready);
        assertEquals(server.webSocketUrl(), manager.address);
    }

    @Test
    public void deviceTimeSetAheadOpensTheTimeSyncPage() throws Exception {
        ((Maybe<?>) new TaskSupplier(1, manager, "driver-1").get()).subscribe();
        DriverSessionPresenter session = (DriverSessionPresenter) app.session.presenter;
        await(() -> Boolean.TRUE.equals(session.sessionReady.blockingFirst()));

        // Ten minutes go by on the device while its clock shows none of them: it was set back.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        await(() -> ScreenRouter.top() instanceof TimeSyncPresenter);
        assertTrue(session.clock.offset() > 180_000L);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
