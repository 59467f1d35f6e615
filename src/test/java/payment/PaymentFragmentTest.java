package payment;

import static org.junit.Assert.assertEquals;

import actions.PaymentAction;
import actions.PaymentActionType;
import app.dispatch5.MainScreenFactory;
import app.screen.factory.ScreenContext;
import java.util.List;
import model.PaymentId;
import backend.BackendServer;
import com.lanviren.taxi.driver.AppStart;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.view.DriverFloatingButtonActivity;
import app.screen.factory.DriverActivityLauncher;
import repository.PaymentRepository;

/** A8.8: the payments page loads the driver's payments with progress, and removes a payment through the payment API. */
@RunWith(RobolectricTestRunner.class)
public class PaymentFragmentTest {
    @Rule public final AppStart.Backend backend = new AppStart.Backend();
    private BackendServer server;

    @Before public void startBackend() throws Exception {
        server = backend.server;
        server.state.addCard("driver-1", "p1");
        server.state.addCard("driver-1", "p2");
    }

    @Test
    public void loadsPaymentsAndRemovesOne() throws Exception {
        AppStart.knownDriver();
        DriverApp driverApp = DriverApp.getInstance();
        ScreenContext screens = driverApp.component.getScreenContext();
        screens.launch(null, new MainScreenFactory(screens, 0), new DriverActivityLauncher(screens, 8)).start();
        DriverFloatingButtonActivity page = (DriverFloatingButtonActivity) AppStart.next();
        PaymentFragment screen = (PaymentFragment) page.screen;
        PaymentRepository repository = (PaymentRepository) screen.viewModelHolder.value;
        ui.Screen view = (ui.Screen) screen.getView();

        assertEquals(List.of("p1", "p2"), repository.payments);
        assertEquals(List.of("p1", "p2"), view.state.get(app.actions.PaymentAction.SHOW_PAYMENTS));
        assertEquals(Boolean.FALSE, view.state.get(app.actions.PaymentAction.SHOW_PROGRESS));

        screen.handleAction(new PaymentAction(PaymentActionType.REMOVE_PAYMENT, new PaymentId("p2")));
        assertEquals(List.of("p1"), server.state.wallet("driver-1").get("cards"));
    }
}
