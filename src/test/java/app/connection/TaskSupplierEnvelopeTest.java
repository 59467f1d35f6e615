package app.connection;

import static org.junit.Assert.assertEquals;

import envelopes.EnvelopeHandler;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.observers.TestObserver;
import java.util.Arrays;
import model.ContactEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import proto.Envelope;
import protocol.Message;
import session.Session;

/** A4.7: an envelope moves the lastId cursor and dispatches only messages not yet processed. */
@RunWith(RobolectricTestRunner.class)
public class TaskSupplierEnvelopeTest {
    @Test
    public void alreadyProcessedMessagesAreSkipped() {
        Session session = new Session(null, null);
        TestObserver<Message> received = session.received.test();
        ContactEvent a = new ContactEvent(), b = new ContactEvent(), c = new ContactEvent();

        Envelope first = new Envelope(10, Arrays.asList(a, b), false);
        ((Completable) new TaskSupplier(21, new EnvelopeHandler(first, null), session).get()).test().assertComplete();
        assertEquals(Long.valueOf(11), session.cursor.second);

        // Ids 10..12 again: only 12 is new.
        Envelope overlap = new Envelope(10, Arrays.asList(a, b, c), true);
        ((Completable) new TaskSupplier(21, new EnvelopeHandler(overlap, null), session).get()).test().assertComplete();

        received.assertValues(a, b, c);
        assertEquals(Long.valueOf(12), session.cursor.second);
    }
}
