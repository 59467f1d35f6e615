package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import app.connection.AuthStorage;
import app.connection.ConnectionManager;
import app.connection.ConnectionState;
import app.core.PreferenceMigrator;
import app.dispatch3.DriverSessionPresenter;
import app.model.Command;
import app.model.CommandType;
import app.os.MainHandler;
import app.sync.SyncController;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.time.Duration;
import java.util.List;
import model.Money;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import proto.SessionCommand;
import protocol.Message;

/** A4.5: logout closes the pending session and sends CLOSE_AUTH; a lost network retries in 3 minutes. */
@RunWith(RobolectricTestRunner.class)
public class SessionSupplierTest {
    @Test
    public void logoutSendsPendingSessionAndCloseAuth() {
        ConnectionManager connection = new ConnectionManager(new AuthStorage(new PreferenceMigrator(null)));
        connection.setState(ConnectionState.SignedIn);
        connection.pendingSessionId = Money.parse("s1");
        DriverSessionPresenter presenter = new DriverSessionPresenter(Schedulers.trampoline());
        presenter.channel = connection;
        presenter.changeState(2);
        TestObserver<Message> sent = connection.outgoing.test();
        SessionImpl session = new SessionImpl(connection, presenter, null, new NetworkMonitor(RuntimeEnvironment.getApplication()), null);

        ((Completable) new SessionSupplier(session, 2).get()).test().assertComplete();

        List<Message> out = sent.values();
        assertEquals(Money.parse("s1"), ((SessionCommand) out.get(0)).sessionId);
        assertEquals(CommandType.CLOSE_AUTH, ((Command) out.get(1)).type);
        assertNull(presenter.activeOrder);
        assertNull(connection.pendingSessionId);
    }

    @Test
    public void connectivityChangeWithoutNetworkSchedulesRetry() {
        ConnectionManager connection = new ConnectionManager(new AuthStorage(new PreferenceMigrator(null)));
        DriverSessionPresenter presenter = new DriverSessionPresenter(Schedulers.trampoline());
        NetworkMonitor monitor = new NetworkMonitor(RuntimeEnvironment.getApplication());
        monitor.available = false;
        SessionImpl session = new SessionImpl(connection, presenter, null, monitor, null);
        MainHandler handler = new MainHandler();
        ConnectivityListener listener = new ConnectivityListener(session, presenter, new SyncController(handler, () -> { }), handler);
        TestObserver<Boolean> changes = session.connectivitySubject.test();

        listener.onConnectivityChanged(true);

        changes.assertValues(false, true);
        assertTrue(handler.hasCallbacks(listener.retryTask));
        connection.address = "ws://localhost:1";
        monitor.available = true;
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(ConnectionState.NoConnection, connection.state);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(ConnectionState.SigningIn, connection.state);
    }
}
