package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;

import app.connection.ConnectionState;
import app.dispatch3.DriverSessionPresenter;
import app.state.DriverState;

import backend.BackendServer;

import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.observers.TestObserver;

import messages.RequestBuilder;
import messages.RequestReply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The signed-in session from the app's start: what it learns, sends and asks (A4.1, A4.3, A4.4, A4.5). */
@RunWith(RobolectricTestRunner.class)
public class SessionFromStartTest {
    private BackendServer backend;
    private DriverApp app;
    private DriverSessionPresenter session;

    @Before
    public void signIn() throws Exception {
        backend = AppStart.backend();
        backend.state.addTransaction("driver-1", "TOP_UP", 5000, null);
        backend.state.addTransaction("driver-1", "COMMISSION", -800, null);
        shadowOf(DriverApp.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppStart.knownDriver();
        app = DriverApp.getInstance();
        session = (DriverSessionPresenter) app.session.presenter;
        AppStart.await(() -> Boolean.TRUE.equals(session.sessionReady.blockingFirst()));
    }

    @After
    public void stopBackend() {
        backend.close();
        DriverState.current().contactInfo = null; // the stand-in's contacts stay with this test
    }

    @Test
    public void sessionStartGivesTheBalanceTheBackendKeepsAndKeepsTheDriversExtras() {
        assertEquals(Long.valueOf(4200), ((balance.Balance) app.component.balanceProvider.get()).amount.value);
        assertEquals(1, session.driverInfoExtras.test().values().size());
    }

    @Test
    public void locationFixesPassTheFilterAndGoOutWhileConnected() throws Exception {
        long now = System.currentTimeMillis();
        fix(59.437, now, 10);
        AppStart.await(() -> backend.state.location("driver-1") != null);
        // Less accurate and not moved: the filter (A5.10) keeps it from the backend, so a fix older than it,
        // moved far, still goes out as the next one.
        fix(59.4371, now + 2000, 30);
        fix(59.447, now + 1000, 10);
        AppStart.await(() -> ((Number) backend.state.location("driver-1").get("lat")).doubleValue() == 59.447);
        assertEquals(now + 1000, ((Number) backend.state.location("driver-1").get("timestamp")).longValue());
    }

    private long received;

    private void fix(double latitude, long time, float accuracy) {
        android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(24.754);
        fix.setTime(time);
        fix.setAccuracy(accuracy);
        fix.setElapsedRealtimeNanos(received += 2_000_000_000L); // 2 s apart, as the app asks them
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void requestsGetTheirOwnRepliesListenersAttachAndLogoutEndsTheSession() throws Exception {
        TestObserver<Object> balance = session.request(new RequestBuilder("balance")).test();
        AppStart.await(() -> balance.values().size() == 1);
        assertTrue(((RequestReply) balance.values().get(0)).result.contains("\"amount\":4200"));
        TestObserver<Object> unknown = session.request(new RequestBuilder("weather")).onErrorReturn(error -> error).test();
        AppStart.await(() -> unknown.values().size() == 1);
        assertTrue(unknown.values().get(0) instanceof IllegalStateException);

        // The signed-in session's listeners are attached: the bubble, app usage, instant offers, the launcher.
        assertEquals(session, ((driver.bubble.BubbleManager) app.listeners.listeners.get(0)).getDriverState());
        assertEquals(1, ((driver.bubble.LauncherNavigator) app.listeners.listeners.get(3)).subscriptions.size());

        // Logout: CLOSE_AUTH goes to the backend; the credential and the account's preferences are gone,
        // the listeners detached, the connection logged out.
        app.session.connectionManager.storage.preferences.put("NIGHT_MODE_STATE_KEY", "dark"); // the device's own, from an earlier run
        app.session.logout().test().assertComplete();
        assertEquals(null, app.session.connectionManager.storage.preferences.get(DriverLauncherActivity.Controller.CREDENTIAL));
        assertEquals("dark", app.session.connectionManager.storage.preferences.get("NIGHT_MODE_STATE_KEY")); // kept (A9.18)
        assertEquals(null, ((driver.bubble.BubbleManager) app.listeners.listeners.get(0)).getDriverState());
        assertEquals(ConnectionState.LogoutAccount, app.session.connectionManager.state);
    }
}
