package app.dispatch3;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lanviren.taxi.driver.AppStart;
import java.util.Arrays;
import model.Tariff;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * At the session's start (144, 408, then 405) the driver profile drops tariffs with no vehicle type and
 * the driver works every tariff of their vehicle's type: the selection the backend keeps grows (408 sent back).
 */
@RunWith(RobolectricTestRunner.class)
public class DriverSessionPresenterTariffsTest {
    @Rule
    public final AppStart.Backend backend = new AppStart.Backend();

    @Test
    public void vehicleTariffsAreAddedToSelectionAndSent() throws Exception {
        backend.server.state.setSelectedTariffs("driver-1", Arrays.asList("economy"));
        backend.server.state.addTariff("untyped", "Untyped", null, "ECONOMY");
        AppStart.knownDriver();
        AppStart.await(() -> Arrays.asList("economy", "economy-night", "comfort").equals(backend.server.state.profile("driver-1").get("selectedTariffs")));
        // The start's messages came in the backend's order with no session error: the session sends.
        assertTrue(DriverSessionPresenter.current().isConnected());
        for (Object tariff : DriverSessionPresenter.current().sessionLifecycle.profile.tariffs) {
            assertNotNull(((Tariff) tariff).id, ((Tariff) tariff).vehicleType);
        }
    }
}
