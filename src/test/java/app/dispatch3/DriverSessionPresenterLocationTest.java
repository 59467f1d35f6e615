package app.dispatch3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.connection.ConnectionManager;
import app.connection.ConnectionState;
import app.model.Location;
import io.reactivex.rxjava3.observers.TestObserver;
import messages.LocationUpdate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import protocol.Message;

/** A4.3: each fix is stored; fixes after minLocationTime are sent as LocationUpdate while connected. */
@RunWith(RobolectricTestRunner.class)
public class DriverSessionPresenterLocationTest {
    @Test
    public void fixesAreStoredAndOnlyNewerOnesSent() {
        DriverSessionPresenter session = DriverSessionPresenter.current();
        ConnectionManager connection = session.channel;
        connection.setState(ConnectionState.SignedIn);
        session.changeState(2);
        TestObserver<Message> sent = connection.outgoing.test();
        TestObserver<Object> stored = session.locationUpdates().test();
        session.locationFilter.minTimestamp = 1000L;

        Location stale = new Location(52.5, 13.4, 1000L);
        Location fresh = new Location(52.6, 13.5, 2000L);
        session.onLocationChanged(stale);
        session.onLocationChanged(fresh);

        stored.assertValues(stale, fresh);
        assertEquals(1, sent.values().size());
        assertSame(fresh, ((LocationUpdate) sent.values().get(0)).location);
    }

    @Test
    public void nothingIsSentWhileDisconnected() {
        DriverSessionPresenter session = DriverSessionPresenter.current();
        Location fix = new Location(1, 2, 3000L);
        session.onLocationChanged(fix);
        assertSame(fix, session.locationFilter.lastLocation);
        assertEquals(0, session.queue.size());
    }
}
