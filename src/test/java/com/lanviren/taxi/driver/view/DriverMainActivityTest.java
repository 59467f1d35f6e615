package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.connection.TaskSupplier;
import app.dispatch3.DriverSessionPresenter;
import app.network.EndpointRegistry;
import app.orders2.DriverProfilePresenter;
import app.orders2.LoginController;
import app.screen.factory.ScreenRouter;
import app.session.SessionSupplier;
import app.ui.callbacks.RoutedConsumer;
import backend.BackendServer;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.android.presentation.view.ListPageActivity;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;
import driver.onboarding.DriverRegistrationController;
import io.reactivex.rxjava3.core.Completable;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The main page from the app's start: its map page's controller and view, going online through the
 * session to the backend (A5.4, A5.24, A5.25), the side menu's items (A9.4), the location page (A5.1).
 */
@RunWith(RobolectricTestRunner.class)
public class DriverMainActivityTest {
    private BackendServer server;
    private final DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();

    @Before public void startBackend() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        server = BackendServer.start(0);
        System.setProperty(EndpointRegistry.SETTING, server.webSocketUrl());
    }

    @After public void stopBackend() {
        server.close();
        System.clearProperty(EndpointRegistry.SETTING);
    }

    /** The app connects and signs in as driver-1, then the first commit's navigation opens the main page. */
    private DriverMainActivity mainPage() throws Exception {
        DriverSessionPresenter session = (DriverSessionPresenter) app.session.presenter;
        ((Completable) new SessionSupplier(app.session, 0).get()).blockingAwait();
        await(() -> app.session.connectionManager.ready);
        ((io.reactivex.rxjava3.core.Maybe<?>) new TaskSupplier(1, app.session.connectionManager, "driver-1").get()).subscribe();
        await(() -> Boolean.TRUE.equals(session.sessionReady.blockingFirst()));
        Robolectric.buildActivity(DriverLauncherActivity.class).setup();
        new RoutedConsumer(new DriverRegistrationController(app.appContext), 28).accept(7);
        Intent opened = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(DriverMainActivity.class, opened).setup().get();
    }

    @Test
    public void goingOnlineReachesTheBackendAndThePageFollows() throws Exception {
        DriverMainActivity page = mainPage();
        assertTrue(page.screen instanceof LoginController);
        TextView status = page.findViewById(R.id.main_status_text);
        assertEquals("Offline", status.getText().toString());

        page.findViewById(R.id.main_go_online).performClick();
        await(() -> Boolean.TRUE.equals(server.state.profile("driver-1").get("online")));
        await(() -> "Online".equals(status.getText().toString()));
        // The map page's view (ScreenFeature 6) shows the working-radius button while online.
        assertEquals(View.VISIBLE, page.findViewById(R.id.working_radius_button).getVisibility());
        assertTrue(page.findViewById(R.id.status_switch).isEnabled());

        page.findViewById(R.id.main_go_offline).performClick();
        await(() -> Boolean.FALSE.equals(server.state.profile("driver-1").get("online")));
        await(() -> "Offline".equals(status.getText().toString()));
    }

    @Test
    public void drawerItemsOpenTheirPages() throws Exception {
        DriverMainActivity page = mainPage();
        page.findViewById(R.id.main_menu_button).performClick();
        page.findViewById(R.id.main_drawer_recent_jobs).performClick();
        assertEquals(DriverRecentJobsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.main_drawer_settings).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(ListPageActivity.class.getName(), settings.getComponent().getClassName());
        DriverProfilePresenter opened = (DriverProfilePresenter) ScreenRouter.find(settings.getIntExtra("controller_id", 0));
        opened.close(); // the driver leaves the settings page
    }

    @Test
    public void locationSwitchedOffOpensTheLocationPage() throws Exception {
        shadowOf(app.getSystemService(android.location.LocationManager.class)).setLocationEnabled(false);
        mainPage();
        Intent blocker = shadowOf(app).getNextStartedActivity();
        assertEquals(DriverTurnOnLocationServicesActivity.class.getName(), blocker.getComponent().getClassName());
        assertTrue(ScreenRouter.find(blocker.getIntExtra("controller_id", 0)) instanceof DriverProfilePresenter);
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
