package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.connection.ConnectionManager;
import app.connection.TaskSupplier;
import app.dispatch3.DriverSessionPresenter;
import app.network.EndpointRegistry;
import app.screen.factory.ScreenRouter;
import app.session.SessionSupplier;

import backend.BackendServer;
import backend.BackendState;

import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.view.DriverSyncTimeActivity;
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;

import events.LocationEvent;
import events.TimeVerifyAction;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A10.1: a server clock ten minutes off opens the time-sync page; Sync once the clocks agree closes it. */
@RunWith(RobolectricTestRunner.class)
public class TimeSyncPresenterTest {
    private final AtomicLong skew = new AtomicLong(600_000L);
    private BackendServer server;

    @After public void stopBackend() {
        server.close();
        System.clearProperty(EndpointRegistry.SETTING);
    }

    @Test
    public void skewOpensThePageAndSyncClosesIt() throws Exception {
        server = BackendServer.start(BackendState.withSampleData(() -> System.currentTimeMillis() + skew.get()), 0);
        System.setProperty(EndpointRegistry.SETTING, server.webSocketUrl());
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        AppStart.startLauncher(BackendState.SAMPLE_CREDENTIAL);

        // The session start carries the server's time: ten minutes ahead opens the page.
        await(() -> ScreenRouter.top() instanceof TimeSyncPresenter);
        TimeSyncPresenter page = (TimeSyncPresenter) ScreenRouter.top();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (opened != null && !DriverSyncTimeActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(DriverSyncTimeActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(page.timeZoneCorrect); // the profile's server time is as far ahead: only the time is off

        // The device's clock is set right; Sync asks the server's time again and the page closes.
        skew.set(0L);
        page.onEvent(new LocationEvent(TimeVerifyAction.VERIFY_TIME, null));
        await(page::getFinished);
        assertTrue(Math.abs(((DriverSessionPresenter) app.session.presenter).clock.offset()) <= 180_000L);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
