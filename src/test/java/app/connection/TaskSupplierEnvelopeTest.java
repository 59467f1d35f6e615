package app.connection;

import static org.junit.Assert.assertEquals;

import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;
import io.reactivex.rxjava3.observers.TestObserver;
import model.ContactEvent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import protocol.Message;
import session.Session;

/** An envelope on the signed-in session's socket moves the lastId cursor and dispatches only messages not yet processed. */
@RunWith(RobolectricTestRunner.class)
public class TaskSupplierEnvelopeTest {
    @Rule public final AppStart.Backend backend = new AppStart.Backend();

    @Test
    public void alreadyProcessedMessagesAreSkipped() throws Exception {
        AppStart.knownDriver();
        Session session = DriverApp.getInstance().transport.session;
        app.dispatch3.DriverSessionPresenter presenter = app.dispatch3.DriverSessionPresenter.current();
        AppStart.await(() -> Boolean.TRUE.equals(presenter.sessionReady.blockingFirst())); // the session's start came in
        long last = session.cursor.second;
        TestObserver<Message> received = session.received.test();
        // The backend sends its last message again, then a new one: only the new one is handed on.
        backend.server.pushAgain("driver-1", 409, "supportPhone", "+10000000999");
        AppStart.await(() -> received.values().stream().anyMatch(m -> m instanceof ContactEvent && "+10000000999".equals(((ContactEvent) m).supportPhone)));
        // Each message handed on moved the cursor by one (others the backend sent meanwhile among them); the repeated one did not come again.
        assertEquals(Long.valueOf(last + received.values().size()), session.cursor.second);
        app.state.DriverState.current().contactInfo = null; // the stand-in's contacts stay with this test
    }
}
