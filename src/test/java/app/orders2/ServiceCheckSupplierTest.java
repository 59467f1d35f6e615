package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import core.AppContext;
import io.reactivex.rxjava3.core.Completable;
import java.util.ArrayList;
import java.util.Arrays;
import model.DriverPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import settings.SettingsStore;

/** A10.5: the service check completes when location is usable / a channel is picked, else fails with a reason. */
@RunWith(RobolectricTestRunner.class)
public class ServiceCheckSupplierTest {
    private static Completable check(VehicleRequestController controller, int mode) {
        return (Completable) new ServiceCheckSupplier(controller, mode).get();
    }

    @Test
    public void locationCheckNeedsPermissionAndAnEnabledProvider() {
        Application app = RuntimeEnvironment.getApplication();
        VehicleRequestController controller = new VehicleRequestController(new AppContext(app));
        check(controller, 0).test().assertError(e -> e.getMessage().equals("Location services not available"));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        check(controller, 0).test().assertComplete();
        assertTrue(controller.locationHelper.started);
        assertFalse(controller.locationHelper.silent);
        assertEquals(0, controller.locationHelper.settingsRequests);
    }

    @Test
    public void channelCheckFailsWithoutAWorkingChannelAndAsksForTheScreen() {
        AppContext appContext = new AppContext(RuntimeEnvironment.getApplication());
        VehicleRequestController controller = new VehicleRequestController(appContext);
        check(controller, 1).test().assertError(e -> e.getMessage().equals("Wrong channels count"));
        assertTrue(controller.channelsRequested);

        DriverPreferences edited = new DriverPreferences();
        edited.workingChannels = new ArrayList<>(Arrays.asList("taxi"));
        SettingsStore.of(appContext).save(edited).blockingAwait();
        check(new VehicleRequestController(appContext), 1).test().assertComplete();
    }
}
