package app.security.root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;

import app.connection.ConnectionManager;
import app.connection.ConnectionState;
import app.dispatch3.DriverSessionPresenter;
import app.orders2.TimeSyncPresenter;
import app.screen.factory.ScreenRouter;

import backend.BackendServer;

import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;


import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** The device's changes reach the session: a network back reconnects through the URL pool and signs in again; a date change re-measures the clock; zone and format changes reach the formatter the pages' times go through. */
@RunWith(RobolectricTestRunner.class)
public class RootDetectorSystemChangeTest {
    private BackendServer server;
    private DriverApp app;
    private ConnectionManager manager;

    @Before public void start() throws Exception {
        server = AppStart.backend();
        AppStart.knownDriver();
        app = DriverApp.getInstance();
        manager = app.session.connectionManager;
    }

    @After public void stopBackend() {
        server.close();
    }

    @Test
    public void networkBackReconnectsAtThePoolsAddress() throws Exception {
        server.close();
        await(() -> manager.state == ConnectionState.NoConnection);
        server = AppStart.backend(); // the backend is elsewhere now

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await(() -> server.upgrades.size() == 1 && manager.ready);
        assertEquals(server.webSocketUrl(), manager.address);
        await(app.session.presenter::isConnected); // signed in again
    }

    @Test
    public void deviceTimeSetAheadOpensTheTimeSyncPageInTheNewZonesFormat() throws Exception {
        DriverSessionPresenter session = (DriverSessionPresenter) app.session.presenter;
        await(() -> Boolean.TRUE.equals(session.sessionReady.blockingFirst()));

        // Ten minutes go by on the device while its clock shows none of them: it was set back.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        await(() -> ScreenRouter.top() instanceof TimeSyncPresenter);
        assertTrue(session.clock.offset() > 180_000L);

        // The device moves to another zone and to the 24-hour format; the page shows the time so.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        try {
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kathmandu"));
            app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
            android.provider.Settings.System.putString(app.getContentResolver(), android.provider.Settings.System.TIME_12_24, "24");
            app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED).putExtra("android.intent.extra.TIME_PREF_24_HOUR_FORMAT", 1));
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            java.text.SimpleDateFormat kathmandu = new java.text.SimpleDateFormat("HH:mm");
            kathmandu.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Kathmandu"));
            long now = System.currentTimeMillis();
            assertEquals(kathmandu.format(now), DriverSessionPresenter.current().sessionController.formatter.format(now)); // as the pages write their times
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        AppStart.await(condition);
    }
}
