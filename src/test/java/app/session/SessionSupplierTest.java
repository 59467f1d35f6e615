package app.session;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.net.ConnectivityManager;
import android.os.Looper;
import backend.BackendServer;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Without a network the connection is retried every 3 minutes; with one, the app brought forward signs in again at once (logout: DriverMainActivityTest.profileLogoutAsksToConfirm). */
@RunWith(RobolectricTestRunner.class)
public class SessionSupplierTest {
    @Rule
    public final AppStart.Backend backend = new AppStart.Backend();

    @Test
    public void appOnScreenWithoutNetworkSchedulesRetry() throws Exception {
        // The device loses its network (the system's default-network callbacks), then the driver opens the app.
        DriverApp app = DriverApp.getInstance();
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onLost(manager.getActiveNetwork());
        }
        AppStart.startLauncher(null);
        ConnectivityListener listener = (ConnectivityListener) app.navigator.callback;
        assertTrue(listener.handler.hasCallbacks(listener.retryTask));
        // Still no network three minutes on: the retry waits another three.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertTrue(listener.handler.hasCallbacks(listener.retryTask));
    }

    @Test
    public void appBroughtForwardSignsInAgainAtOnce() throws Exception {
        DriverApp app = DriverApp.getInstance();
        Activity main = AppStart.knownDriver();
        // The driver leaves the app (its pages stop); meanwhile the backend goes out of reach and comes back.
        Instrumentation host = new Instrumentation();
        for (Object shown : app.navigator.activeScreens.toArray()) {
            host.callActivityOnPause((Activity) shown);
            host.callActivityOnStop((Activity) shown);
        }
        int port = backend.server.port();
        backend.server.close();
        AppStart.await(() -> !app.session.presenter.isConnected());
        backend.server = BackendServer.start(backend.server.state, port);
        // Back in the app, the session signs in again now, not at the retry three minutes on.
        host.callActivityOnStart(main);
        AppStart.await(() -> app.session.presenter.isConnected());
    }
}
