package app.dispatch3;

import static org.junit.Assert.assertEquals;

import io.reactivex.rxjava3.observers.TestObserver;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Optional;
import model.Amount;
import model.ContactEvent;
import api.TimingEntry;
import model.TransactionsEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import protocol.Message;

/** A4.1: server messages are routed by id to the session's relays and caches; unknown ones fail. */
@RunWith(RobolectricTestRunner.class)
public class DriverSessionPresenterTest {
    private static TimingEntry tx(String comment, long time, long amount) {
        TimingEntry t = new TimingEntry();
        t.comment = comment;
        t.generation = 1L;
        t.timestamp = time;
        t.amount = amount;
        return t;
    }

    @Test
    public void contactsAndTransactionsAreRelayedAndCached() {
        DriverSessionPresenter session = DriverSessionPresenter.current();
        TestObserver<Object> contacts = session.contactEvents.test();
        TestObserver<Object> amounts = session.currentAmountEvents.test();
        ContactEvent contact = new ContactEvent();
        contact.supportPhone = "+100";
        session.handleMessage(contact).test().assertComplete();
        contacts.assertValue(contact);

        TransactionsEvent batch = new TransactionsEvent();
        batch.transactions = new ArrayList<>(Arrays.asList(tx("old", 1000, 5), tx("new", 2000, 7)));
        session.handleMessage(batch).test().assertComplete();

        // Newest first: the head gives the current amount.
        assertEquals("new", ((TimingEntry) session.getTariffList().get(0)).comment);
        assertEquals(Long.valueOf(7), ((Amount) ((Optional<?>) amounts.values().get(0)).get()).value);
    }

    @Test
    public void unknownMessageBecomesDeferredError() {
        DriverSessionPresenter session = DriverSessionPresenter.current();
        Message unknown = new Message() {
            @Override
            public int getId() {
                return 4242;
            }
        };
        TestObserver<Void> result = session.handleMessage(unknown).test();
        result.assertError(e -> String.valueOf(e.getMessage()).contains("Unhandled message received"));
    }
}
