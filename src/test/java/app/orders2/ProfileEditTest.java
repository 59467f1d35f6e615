package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.connection.ConnectionManager;
import app.connection.TaskSupplier;
import app.dispatch5.MainScreenFactory;
import app.network.EndpointRegistry;
import app.profile.ProfileItem;
import app.screen.factory.ActivityLauncher;
import app.screen.factory.ScreenContext;
import app.screen.factory.ScreenRouter;
import app.session.SessionSupplier;
import backend.BackendServer;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.driver.view.DriverVehicleInfoActivity;
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;
import events.LogoutAction;
import events.PaymentEvent;
import io.reactivex.rxjava3.core.Completable;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A9.1, A9.2: the profile menu opens the profile and vehicle forms with the driver the session learned from the backend. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {
    private final DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before public void startAsDriver() throws Exception {
        server = AppStart.backend();
        AppStart.knownDriver();
        await(() -> app.appContext.data != null);
    }

    @After public void stopBackend() {
        server.close();
        System.clearProperty(EndpointRegistry.SETTING);
    }

    private <T> T pageOf(Class<T> type, Class<?> activity) {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(activity.getName(), started.getComponent().getClassName());
        return type.cast(ScreenRouter.find(started.getIntExtra("controller_id", 0)));
    }

    private DriverProfilePresenter profileMenu() {
        ScreenContext screens = app.component.getScreenContext();
        screens.launch(null, new MainScreenFactory(screens, 12), new ActivityLauncher(screens, 19)).start();
        Intent started = shadowOf(app).getNextStartedActivity();
        DriverProfilePresenter menu = (DriverProfilePresenter) ScreenRouter.find(started.getIntExtra("controller_id", 0));
        menu.injectDependencies();
        return menu;
    }

    @Test
    public void profileItemOpensTheProfileFormWithTheSessionsDriver() {
        profileMenu().onActionClick(new PaymentEvent(LogoutAction.values()[3], ProfileItem.USER_INFO));
        ProfilePresenter profile = pageOf(ProfilePresenter.class, UserInfoActivity.class);
        assertEquals("Alex Driver", profile.savedProfile.fullName);
        assertEquals("D-1234567", profile.savedProfile.license);
    }

    @Test
    public void vehicleItemOpensTheVehicleFormWithTheSessionsVehicle() {
        profileMenu().onActionClick(new PaymentEvent(LogoutAction.values()[3], ProfileItem.VEHICLE_INFO));
        VehiclePresenter vehicle = pageOf(VehiclePresenter.class, DriverVehicleInfoActivity.class);
        assertEquals("AB-123-C", vehicle.vehicleData.plate);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
