package drivernav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.connection.ConnectionManager;
import app.connection.TaskSupplier;
import app.dispatch5.MainScreenFactory;
import app.network.EndpointRegistry;
import app.screen.factory.ActivityLauncher;
import app.screen.factory.ScreenContext;
import app.session.SessionSupplier;

import backend.BackendServer;

import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity;
import com.lanviren.taxi.driver.view.account.transfer.DriverRecipientSearchActivity;
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;

import io.reactivex.rxjava3.core.Completable;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A8.1: the credit page, opened from the signed-in session, shows its balance once its view is bound and its buttons reach its presenter. */
@RunWith(RobolectricTestRunner.class)
public class CreditPageTest {
    private final DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
    private BackendServer server;

    @After
    public void stopBackend() {
        server.close();
        System.clearProperty(EndpointRegistry.SETTING);
    }

    @Test
    public void creditPageShowsTheBalanceAndTransferOpensTheRecipientSearch() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(EndpointRegistry.SETTING, server.webSocketUrl());
        ConnectionManager manager = app.session.connectionManager;
        ((Completable) new SessionSupplier(app.session, 0).get()).blockingAwait();
        await(() -> manager.ready);
        ((io.reactivex.rxjava3.core.Maybe<?>) new TaskSupplier(1, manager, "driver-1").get()).subscribe();
        await(() -> app.appContext.data != null);
        Robolectric.buildActivity(DriverLauncherActivity.class).setup();
        ScreenContext screens = app.component.getScreenContext();

        screens.launch(null, new MainScreenFactory(screens, 13), new ActivityLauncher(screens, 20)).start();
        Intent started = shadowOf(app).getNextStartedActivity();
        DriverCreditInfoActivity page = Robolectric.buildActivity(DriverCreditInfoActivity.class, started).setup().get();
        assertFalse(page.isFinishing());
        assertFalse(((TextView) page.findViewById(R.id.driver_credit_info_balance_view)).getText().toString().isEmpty());

        page.findViewById(R.id.driver_credit_info_transfer_button).performClick();
        assertEquals(DriverRecipientSearchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
