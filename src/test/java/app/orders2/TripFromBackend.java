package app.orders2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.dispatch3.DriverSessionPresenter;
import app.network.EndpointRegistry;
import app.state.DriverState;
import backend.BackendServer;
import backend.Json;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverMainActivity;
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;
import com.lanviren.taxi.driver.view.DriverPreorderOfferActivity;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * The driver with the backend stand-in: signed in as driver-1 and online from the main page; then,
 * on request, an offer (pickup 59.43,24.75) accepted and its order STARTED.
 */
public final class TripFromBackend implements AutoCloseable {
    public final BackendServer server;
    public final DriverApp app;
    public final DriverSessionPresenter session;
    public DriverMainActivity mainPage;
    /** How far the stand-in's clock is ahead of this machine's: a test lets the trip's time pass by it. */
    public final java.util.concurrent.atomic.AtomicLong later = new java.util.concurrent.atomic.AtomicLong();

    public TripFromBackend(DriverApp app) throws Exception {
        this.app = app;
        server = AppStart.backend(() -> System.currentTimeMillis() + later.get());
        session = (DriverSessionPresenter) app.session.presenter;
        mainPage = (DriverMainActivity) AppStart.knownDriver();
        await(() -> Boolean.TRUE.equals(session.sessionReady.blockingFirst()));
        AppStart.goOnline(mainPage, "city");
        await(() -> Boolean.TRUE.equals(server.state.profile("driver-1").get("online")));
    }

    /** A new offer of the fare from the stand-in. */
    public Map<String, Object> offer(long fare) {
        return server.createOffer(Json.object("latitude", 59.43, "longitude", 24.75), Json.object("latitude", 59.44, "longitude", 24.76),
                fare, "USD", "economy", 60);
    }

    /** An offer accepted on its page (Accept): the backend puts its order on the way (STARTED) and the app opens the trip page. */
    public DriverOnTheWayController tripPage() throws Exception {
        offer(1500);
        Robolectric.buildActivity(DriverPreorderOfferActivity.class, nextPage(DriverPreorderOfferActivity.class)).setup().get()
                .findViewById(R.id.offer_accept).performClick(); // the driver taps Accept on the offer page the app opens
        await(() -> session.connectionState == model.ConnectionState.STARTED);
        return (DriverOnTheWayController) Robolectric.buildActivity(DriverOnTheWayActivity.class, nextPage(DriverOnTheWayActivity.class)).setup().get().controller();
    }

    /** The intent of the next page of that activity the app starts (pages started before it, like an offer's, are passed over). */
    public Intent nextPage(Class<?> activity) throws Exception {
        Intent[] opened = new Intent[1];
        await(() -> {
            Intent next;
            while (opened[0] == null && (next = shadowOf(app).getNextStartedActivity()) != null) {
                if (activity.getName().equals(next.getComponent().getClassName())) {
                    opened[0] = next;
                    return true;
                }
            }
            return opened[0] != null;
        });
        return opened[0];
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Override public void close() {
        server.close();
        System.clearProperty(EndpointRegistry.SETTING);
        DriverState.current().contactInfo = null; // the stand-in's contacts stay with this test
    }
}
