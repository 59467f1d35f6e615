package app.connection;

import static org.junit.Assert.assertEquals;

import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;
import envelopes.EnvelopeHandler;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.observers.TestObserver;
import java.util.Arrays;
import model.ContactEvent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import proto.Envelope;
import protocol.Message;
import session.Session;
import transport.BackendTransport;

/** A4.7: an envelope on the signed-in session's socket moves the lastId cursor and dispatches only messages not yet processed. */
@RunWith(RobolectricTestRunner.class)
public class TaskSupplierEnvelopeTest {
    @Rule public final AppStart.Backend backend = new AppStart.Backend();

    @Test
    public void alreadyProcessedMessagesAreSkipped() throws Exception {
        AppStart.knownDriver();
        BackendTransport transport = DriverApp.getInstance().transport;
        Session session = transport.session;
        AppStart.await(() -> session.cursor.second != null);
        long last = session.cursor.second;
        TestObserver<Message> received = session.received.test();
        // The last message again, then a new one: only the new one is handed on.
        ContactEvent again = new ContactEvent(), fresh = new ContactEvent();
        Envelope overlap = new Envelope(last, Arrays.asList(again, fresh), true);
        ((Completable) new TaskSupplier(21, new EnvelopeHandler(overlap, transport), session).get()).test().assertComplete();
        received.assertValues(fresh);
        assertEquals(Long.valueOf(last + 1), session.cursor.second);
    }
}
