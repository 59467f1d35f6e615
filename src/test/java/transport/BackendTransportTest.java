package transport;

import static org.junit.Assert.assertEquals;

import api.TimingEntry;
import app.connection.*;
import app.dispatch3.DriverSessionPresenter;
import backend.BackendServer;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;
import model.ContactEvent;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A4.7, A4.1: the session's connection carries the backend's session start to the session presenter, which keeps what it learns. */
@RunWith(RobolectricTestRunner.class)
public class BackendTransportTest {
    private BackendServer server;

    @Before public void startBackend() throws Exception {
        server = AppStart.backend();
        server.state.addTransaction("driver-1", "TOP_UP", 2500, null);
    }

    @After public void stopBackend() {
        server.close();
        app.state.DriverState.current().contactInfo = null; // the stand-in's contacts stay with this test
    }

    @Test
    public void sessionStartReachesThePresenterAndClosingEndsTheConnection() throws Exception {
        AppStart.knownDriver();
        DriverSessionPresenter presenter = (DriverSessionPresenter) DriverApp.getInstance().session.presenter;
        AppStart.await(() -> Boolean.TRUE.equals(presenter.sessionReady.blockingFirst()));
        assertEquals(Long.valueOf(2500), ((TimingEntry) presenter.getTariffList().get(0)).value);
        assertEquals("+10000000100", ((ContactEvent) presenter.contactEvents.test().values().get(0)).supportPhone);
        assertEquals(1, presenter.profileUpdates.test().values().size()); // the profile applied
        assertEquals(Long.valueOf(2500), ((balance.Balance) DriverApp.getInstance().component.balanceProvider.get()).amount.value);
        assertEquals(1, presenter.driverInfoExtras.test().values().size()); // the driver's extras kept
        AppStart.await(() -> app.state.DriverState.current().contactInfo != null); // the contacts reach the driver's state
        assertEquals("+10000000100", app.state.DriverState.current().contactInfo.phone);

        ConnectionManager manager = DriverApp.getInstance().session.connectionManager;
        server.close(); // the socket's end puts the connection back
        AppStart.await(() -> manager.state == ConnectionState.NoConnection);
    }
}
