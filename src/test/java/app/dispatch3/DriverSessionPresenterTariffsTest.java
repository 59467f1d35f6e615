package app.dispatch3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.connection.ConnectionManager;
import app.connection.ConnectionState;
import io.reactivex.rxjava3.observers.TestObserver;
import java.util.ArrayList;
import java.util.Arrays;
import model.DriverProfile;
import model.DriverState;
import model.DriverVehicle;
import model.FeatureFlag;
import model.Tariff;
import model.TariffListEvent;
import model.VehicleType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import protocol.Message;

/** A4.2: the driver profile drops null-type tariffs and selects the vehicle's tariffs (TariffListEvent). */
@RunWith(RobolectricTestRunner.class)
public class DriverSessionPresenterTariffsTest {
    private static Tariff tariff(String id, VehicleType type, String tariffType) {
        Tariff t = new Tariff();
        t.id = id;
        t.vehicleType = type;
        t.tariffType = tariffType;
        return t;
    }

    @Test
    public void vehicleTariffsAreAddedToSelectionAndSent() {
        DriverSessionPresenter session = DriverSessionPresenter.current();
        ConnectionManager connection = session.channel;
        connection.setState(ConnectionState.SignedIn);
        TestObserver<Message> sent = connection.outgoing.test();
        DriverState driver = new DriverState();
        driver.vehicle = new DriverVehicle();
        driver.vehicle.vehicleType = VehicleType.CAR;
        session.driverInfo = driver;
        TariffListEvent selection = new TariffListEvent();
        selection.tariffIds = new ArrayList<>(Arrays.asList("a"));
        session.selectedTariffs = selection;

        DriverProfile profile = new DriverProfile();
        profile.tariffs = new ArrayList<>(Arrays.asList(tariff("a", VehicleType.CAR, "std"), tariff("b", VehicleType.CAR, "std"),
                tariff("c", VehicleType.VAN, "std"), tariff("bad", null, "std")));
        profile.minLocationTime = 500L;
        profile.features = Arrays.asList(FeatureFlag.DRIVER_CHANGE_ORDER_STATUS_HANG_TRAP);
        session.handleMessage(profile).test().assertComplete();

        assertEquals(3, profile.tariffs.size());
        assertEquals(Arrays.asList("a", "b"), ((TariffListEvent) sent.values().get(0)).tariffIds);
        assertEquals(500L, session.locationFilter.minTimestamp);
        assertTrue(session.sessionFlags.hangTrapEnabled);
    }

    @Test
    public void profileWithOnlyInvalidTariffsSendsNothing() {
        DriverSessionPresenter session = DriverSessionPresenter.current();
        session.driverInfo = new DriverState();
        TariffListEvent selection = new TariffListEvent();
        session.selectedTariffs = selection;
        DriverProfile profile = new DriverProfile();
        profile.tariffs = new ArrayList<>(Arrays.asList(tariff("x", VehicleType.CAR, null)));
        session.handleMessage(profile).test().assertComplete();
        assertNull(profile.tariffs);
        assertNull(selection.tariffIds);
    }
}
