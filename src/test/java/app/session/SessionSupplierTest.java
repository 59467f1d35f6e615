package app.session;

import static org.junit.Assert.assertTrue;

import android.os.Looper;
import com.lanviren.taxi.driver.DriverApp;
import io.reactivex.rxjava3.observers.TestObserver;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A4.5: without a network the connection is retried every 3 minutes (logout: DriverMainActivityTest.profileLogoutAsksToConfirm). */
@RunWith(RobolectricTestRunner.class)
public class SessionSupplierTest {
    @Test
    public void connectivityChangeWithoutNetworkSchedulesRetry() {
        DriverApp app = DriverApp.getInstance();
        SessionImpl session = app.session;
        ConnectivityListener listener = (ConnectivityListener) app.navigator.callback;
        session.networkMonitor.available = false;
        TestObserver<Boolean> changes = session.connectivitySubject.test();

        listener.onConnectivityChanged(true);

        changes.assertValues(false, true);
        assertTrue(listener.handler.hasCallbacks(listener.retryTask));
        // Still no network three minutes on: the retry waits another three.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertTrue(listener.handler.hasCallbacks(listener.retryTask));
    }
}
