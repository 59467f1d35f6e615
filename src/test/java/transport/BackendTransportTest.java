package transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import api.TimingEntry;
import app.connection.*;
import app.dispatch3.DriverSessionPresenter;
import app.network.EndpointRegistry;
import app.session.SessionSupplier;
import backend.BackendServer;
import com.lanviren.taxi.driver.DriverApp;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.observers.TestObserver;
import java.util.function.BooleanSupplier;
import model.ContactEvent;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import protocol.Message;

/** A4.7: the session's connection carries the backend's session start to the session presenter. */
@RunWith(RobolectricTestRunner.class)
public class BackendTransportTest {
    private BackendServer server;

    @Before public void startBackend() throws Exception {
        server = BackendServer.start(0);
        server.state.addTransaction("driver-1", "TOP_UP", 2500, null);
        System.setProperty(EndpointRegistry.SETTING, server.webSocketUrl());
    }

    @After public void stopBackend() {
        server.close();
        System.clearProperty(EndpointRegistry.SETTING);
    }

    @Test @SuppressWarnings("unchecked")
    public void sessionStartReachesThePresenterAndClosingEndsTheConnection() throws Exception {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        DriverSessionPresenter presenter = (DriverSessionPresenter) app.session.presenter;
        ConnectionManager manager = app.session.connectionManager;
        // The session's connect step opens the connection at the setting's address; then the login (message 1).
        ((Completable) new SessionSupplier(app.session, 0).get()).blockingAwait();
        await(() -> manager.ready);
        TestObserver<Message> reply = ((Maybe<Message>) new TaskSupplier(1, manager, "driver-1").get()).test();
        await(() -> Boolean.TRUE.equals(presenter.sessionReady.blockingFirst()));
        assertEquals(144, reply.values().get(0).getId());
        assertEquals(Long.valueOf(2500), ((TimingEntry) presenter.getTariffList().get(0)).value);
        assertEquals("+10000000100", ((ContactEvent) presenter.contactEvents.test().values().get(0)).supportPhone);
        assertEquals(1, presenter.profileUpdates.test().values().size()); // the profile applied

        server.close(); // the socket's end puts the connection back
        await(() -> manager.state == ConnectionState.NoConnection);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
