/*
 * These tests check what the app makes of the backend's messages once a known driver's session has
 * started. Before each test, a backend is started and a TOP_UP of 2500 is recorded for "driver-1".
 * After each test, the server is closed and the contacts kept on DriverState.current() are
 * cleared. Both tests first wait until the session presenter's sessionReady yields true. The first
 * test then reads what the session start delivered and ends the connection by closing the server.
 * The second test subscribes observers to the presenter's streams, pushes messages identified by
 * numeric ids with key/value fields, and checks each result. A final id the app has no class for
 * must surface as a session error.
 */
package transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import api.TimingEntry;
import app.connection.*;
import app.dispatch3.DriverSessionPresenter;
import backend.BackendServer;
import com.lanviren.taxi.android.presentation.BaseActivity;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;
import io.reactivex.rxjava3.observers.TestObserver;
import java.util.List;
import java.util.Map;
import model.ContactEvent;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The session's connection carries the backend's messages to the session presenter, which keeps what it learns. */
@RunWith(RobolectricTestRunner.class)
public class BackendTransportTest {
    private BackendServer server;

    @Before public void startBackend() throws Exception {
        server = AppStart.backend();
        // This seeded 2500 is what the first test later finds as the first tariff entry's value
        // and as the balance amount.
        server.state.addTransaction("driver-1", "TOP_UP", 2500, null);
    }

    @After public void stopBackend() {
        server.close();
        // DriverState.current() outlives a single test, so the contacts one test received would
        // otherwise still be set when the next test runs.
        app.state.DriverState.current().contactInfo = null; // the stand-in's contacts stay with this test
    }

    @Test
    public void sessionStartReachesThePresenterAndClosingEndsTheConnection() throws Exception {
        AppStart.knownDriver();
        DriverSessionPresenter presenter = (DriverSessionPresenter) DriverApp.getInstance().session.presenter;
        AppStart.await(() -> Boolean.TRUE.equals(presenter.sessionReady.blockingFirst()));
        assertEquals(Long.valueOf(2500), ((TimingEntry) presenter.getTariffList().get(0)).value);
        // These reads subscribe after the session start has already happened. They rely on
        // contactEvents, profileUpdates and driverInfoExtras handing their latest value to a
        // subscriber that arrives late.
        assertEquals("+10000000100", ((ContactEvent) presenter.contactEvents.test().values().get(0)).supportPhone);
        assertEquals(1, presenter.profileUpdates.test().values().size()); // the profile applied
        assertEquals(Long.valueOf(2500), ((balance.Balance) DriverApp.getInstance().component.balanceProvider.get()).amount.value);
        assertEquals(1, presenter.driverInfoExtras.test().values().size()); // the driver's extras kept
        AppStart.await(() -> app.state.DriverState.current().contactInfo != null); // the contacts reach the driver's state
        assertEquals("+10000000100", app.state.DriverState.current().contactInfo.phone);

        ConnectionManager manager = DriverApp.getInstance().session.connectionManager;
        // Closing the server ends the socket. The manager's state is awaited because the drop to
        // NoConnection happens asynchronously.
        server.close(); // the socket's end puts the connection back
        AppStart.await(() -> manager.state == ConnectionState.NoConnection);
    }

    @Test
    public void eachMessageReachesWhatItsHandlerFeedsAndAnUnknownOneIsASessionError() throws Exception {
        BaseActivity main = (BaseActivity) AppStart.knownDriver();
        DriverSessionPresenter presenter = (DriverSessionPresenter) DriverApp.getInstance().session.presenter;
        AppStart.await(() -> Boolean.TRUE.equals(presenter.sessionReady.blockingFirst()));
        // The observers subscribe before any push, so every value the pushes produce is captured,
        // whether or not a stream replays to late subscribers.
        TestObserver<Object> fares = presenter.fareEvents.test(), cells = presenter.cellInfoEvents.test(), counters = presenter.counterEvents.test(),
                pairs = presenter.messagePairs.test(), texts = presenter.serverTexts.test(), notices = presenter.serverMessages.test();
        // The fare is sent with the integer 1250, and it arrives on both the fare and cell streams
        // as Amount(1250L, EUR).
        Map<String, Object> fare = Map.of("value", 1250, "currency", "EUR");
        server.push("driver-1", 200, "type", "CURRENT", "value", fare);
        server.push("driver-1", 961, "cellId", "c7", "demand", 3, "amounts", List.of(fare));
        server.push("driver-1", 1185, "name", "trips", "value", 4);
        server.push("driver-1", 31, "first", "Pickup", "second", "Main St 5");
        server.push("driver-1", 128, "text", "Hello");
        server.push("driver-1", 145, "ownId", "pack-1", "payload", "rain");
        server.push("driver-1", 173, "route", Map.of("points", List.of(), "distanceMeters", 1200, "durationSeconds", 300));
        server.push("driver-1", 918, "ownId", "n-1", "title", "Notice", "text", "Road closed");
        server.push("driver-1", 1140, "location", Map.of("latitude", 52.5, "longitude", 13.4), "title", "Airport");
        server.push("driver-1", 404, "mode", "DEMO");
        server.push("driver-1", 129, "active", true, "value", "other");
        // The streams are read only after driverFlag is set and the presenter's state reaches 4.
        AppStart.await(() -> presenter.driverFlag && presenter.state == 4);
        assertEquals(new model.Amount(1250L, model.CurrencyCode.EUR), fares.values().get(0));
        assertEquals(new model.Amount(1250L, model.CurrencyCode.EUR), ((model.CellInfo) cells.values().get(0)).amounts.get(0));
        assertEquals(Long.valueOf(4), ((model.CounterEvent) counters.values().get(0)).value);
        assertEquals("Main St 5", ((notices.MessagePair) pairs.values().get(0)).second);
        assertEquals(List.of("Hello"), texts.values());
        // The pushed ownId "pack-1" becomes the key of the pack in driverEventCache.
        assertEquals("rain", ((messages.EventPackMessage) presenter.driverEventCache.get("pack-1")).payload);
        assertEquals(Long.valueOf(1200), presenter.routeInfo.distanceMeters);
        assertEquals("Road closed", ((server.ServerMessageWrapper) notices.values().get(0)).message.text);
        assertEquals(13.4, ((model.GeoEvent) presenter.geoEvents.test().values().get(0)).location.longitude, 0);
        assertEquals(model.SessionMode.DEMO, ((model.DemoEvent) presenter.lastMessage).mode);
        // No error message is shown at this point, which proves none of the eleven known ids was
        // treated as a session error.
        assertEquals(null, main.messageView.message); // none of them a session error
        // An id the app has no class for reaches the session's default: unhandled, a session error whose tag the page shows.
        server.push("driver-1", 777, "text", "?");
        AppStart.await(() -> main.messageView.message != null);
        // The shown tag is "[#sh_" followed by eight lowercase hex digits and "]". The assertion
        // passes the message so a failure shows what was displayed.
        assertTrue(main.messageView.message, main.messageView.message.matches("\\[#sh_[0-9a-f]{8}]"));
    }
}
