package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.ui.command.VehicleCommand;
import core.AppContext;
import core.BaseEvent;
import events.VehicleEditAction;
import events.VehicleEvent;
import java.lang.reflect.Field;
import java.util.List;
import model.AppConfig;
import model.ProfileData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import util.ClockSource;

/** A9.2: the vehicle form is saved into a copy of the profile; 1–50 passengers, else the range error. */
@RunWith(RobolectricTestRunner.class)
public class VehiclePresenterTest {
    private final AppContext app = new AppContext(RuntimeEnvironment.getApplication());
    private final ProfileData stored = new ProfileData();

    private VehiclePresenter filledIn(String passengers) {
        app.data = stored;
        app.config = new AppConfig();
        VehiclePresenter presenter = new VehiclePresenter(app, true);
        presenter.clock = new ClockSource();
        presenter.onEvent(new VehicleEvent(VehicleEditAction.MODEL_CHANGED, "Toyota Prius"));
        presenter.onEvent(new VehicleEvent(VehicleEditAction.YEAR_CHANGED, "19"));
        presenter.onEvent(new VehicleEvent(VehicleEditAction.PASSENGER_NUMBER_CHANGED, passengers));
        presenter.onEvent(new VehicleEvent(VehicleEditAction.COLOR_CHANGED, "white"));
        presenter.onEvent(new VehicleEvent(VehicleEditAction.PLATE_NUMBER_CHANGED, "B-TX 42"));
        presenter.onEvent(new VehicleEvent(VehicleEditAction.CONFIRM, null));
        return presenter;
    }

    @Test
    public void validVehicleIsSavedIntoACopyOfTheProfile() {
        VehiclePresenter presenter = filledIn("4");
        ProfileData saved = (ProfileData) app.data;
        assertEquals("Toyota Prius", saved.vehicle.model);
        assertEquals(Integer.valueOf(2019), saved.vehicle.year);
        assertEquals(Integer.valueOf(4), saved.vehicle.passengers);
        assertNull(stored.vehicle);
        assertSame(Boolean.TRUE, presenter.result);
    }

    @Test
    public void passengersOverFiftyShowTheRangeErrorAndSaveNothing() throws Exception {
        VehiclePresenter presenter = filledIn("51");
        assertSame(stored, app.data);
        Field pending = screen.Screen.class.getDeclaredField("pendingCommands");
        pending.setAccessible(true);
        List<?> commands = (List<?>) pending.get(presenter);
        assertEquals(VehicleCommand.SHOW_PASSENGER_NUMBER_ERROR, ((BaseEvent) commands.get(commands.size() - 1)).type);
    }
}
