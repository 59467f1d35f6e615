package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.dispatch3.DriverSessionPresenter;
import app.network.EndpointRegistry;
import app.screen.factory.ScreenRouter;

import backend.BackendServer;
import backend.BackendState;

import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverSyncTimeActivity;

import java.util.concurrent.atomic.AtomicLong;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A server clock seven minutes off opens the time-sync page, which tells so and offers Sync; Sync once the clocks agree closes it. */
@RunWith(RobolectricTestRunner.class)
public class TimeSyncPresenterTest {
    private final AtomicLong skew = new AtomicLong(420_000L);
    private BackendServer server;

    @After public void stopBackend() {
        server.close();
    }

    @Test
    public void skewOpensThePageAndSyncClosesIt() throws Exception {
        server = BackendServer.start(BackendState.withSampleData(() -> System.currentTimeMillis() + skew.get()), 0);
        System.setProperty(EndpointRegistry.SETTING, server.webSocketUrl());
        Activity launcher = AppStart.startLauncher(BackendState.SAMPLE_CREDENTIAL);

        // The session start carries the server's time: seven minutes ahead opens the page.
        AppStart.await(() -> ScreenRouter.top() instanceof TimeSyncPresenter);
        TimeSyncPresenter page = (TimeSyncPresenter) ScreenRouter.top();
        Intent opened = shadowOf(launcher).getNextStartedActivity();
        while (opened != null && !DriverSyncTimeActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(launcher).getNextStartedActivity();
        }
        assertEquals(DriverSyncTimeActivity.class.getName(), opened.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(DriverSyncTimeActivity.class, opened).setup().get();
        assertTrue(page.timeZoneCorrect); // the profile's server time is as far ahead: only the time is off
        assertEquals("The time on your device is off; its time zone is right.", text(shown, R.id.result_text));
        String serverTime = DriverSessionPresenter.current().sessionController.formatter.format(page.account.serverTime);
        assertEquals("Server time: " + serverTime, text(shown, R.id.time_zone_text));
        assertTrue(text(shown, R.id.difference_text).startsWith("Time on your device: "));
        assertEquals("", text(shown, R.id.server_time_text)); // SHOW_CORRECT_TIME alone fills it
        android.view.View sync = shown.findViewById(R.id.verify_button);
        assertTrue(sync.isShown() && sync.isEnabled());
        assertEquals("Sync", text(shown, R.id.verify_button));

        // Settings opens the device's date settings.
        shown.findViewById(R.id.sync_time_settings_button).performClick();
        assertEquals(android.provider.Settings.ACTION_DATE_SETTINGS, shadowOf(shown).getNextStartedActivity().getAction());

        // The device's clock is set right; Sync asks the server's time again and the page closes.
        skew.set(0L);
        sync.performClick();
        AppStart.await(shown::isFinishing);
        assertTrue(Math.abs(((DriverSessionPresenter) DriverApp.getInstance().session.presenter).clock.offset()) <= 180_000L);
    }

    private static String text(Activity page, int id) {
        return ((android.widget.TextView) page.findViewById(id)).getText().toString();
    }
}
