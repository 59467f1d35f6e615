package driver.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.LocationManager;
import app.orders2.TripFromBackend;
import app.protocol.OrderPoint;
import com.lanviren.taxi.driver.DriverApp;
import app.protocol.PayloadInfo;
import domain.OrderStatus;
import io.reactivex.rxjava3.core.Observable;
import java.util.Collections;
import java.util.List;
import model.Money;
import orders.Order;
import orders.OrderInfo;
import orders.StatusChange;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stats.LocationStatistics;
import stats.OrderStatistics;
import time.ServerClock;
import trip.TripManager;

/**
 * A5.18: an order on its trip from the start reports its marks and, when it ends, its statistics to
 * the backend; no-location ratio over the trip; an order transferring before this process started is a restore.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderStatisticsTrackerTest {
    private static Order order(long transferringAt, long timestamp) {
        PayloadInfo payload = new PayloadInfo(new OrderPoint(new OrderInfo(Money.parse("9")), null), null, null, timestamp, null,
                Collections.singletonList(new StatusChange(OrderStatus.TRANSFERRING, transferringAt)), null, null);
        return new Order(null, payload);
    }

    @Test
    public void orderOnItsTripReportsItsMarksAndStatisticsToTheBackend() throws Exception {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        try (TripFromBackend trip = new TripFromBackend(app)) {
            Money id = trip.tripPage().order.info().id;
            TripManager.get(app.appContext).changeStatus(id, OrderStatus.STARTED, new trip.StatusChange(OrderStatus.TRANSFERRING, null), null,
                    System.currentTimeMillis()).subscribe();
            TripFromBackend.await(() -> trip.session.connectionState == model.ConnectionState.TRANSFERRING);
            // A location provider switched and a fix from a mock provider during the trip are the order's marks at the backend.
            app.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
            android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
            fix.setTime(System.currentTimeMillis());
            fix.setMock(true);
            fix.setAccuracy(5);
            shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
            TripFromBackend.await(() -> String.valueOf(trip.server.state.order("driver-1", id.toString()).get("events")).contains("FAKE_LOCATION_DETECTED"));
            assertTrue(String.valueOf(trip.server.state.order("driver-1", id.toString()).get("events")).contains("GPS_TURN_"));
            TripManager.get(app.appContext).changeStatus(id, OrderStatus.TRANSFERRING, new trip.StatusChange(OrderStatus.FINISHED_PAID, null), null,
                    System.currentTimeMillis()).subscribe();
            TripFromBackend.await(() -> trip.server.state.order("driver-1", id.toString()).get("statistics") != null);
            List<?> statistics = (List<?>) trip.server.state.order("driver-1", id.toString()).get("statistics");
            // The no-location share is over the trip, from transferring to the end: never negative (-0.0 when the end came first).
            assertTrue(statistics.stream().map(p -> (java.util.Map<?, ?>) p).anyMatch(p -> p.get("key").equals("noLocationTimePercent")
                    && Double.compare(Double.parseDouble(String.valueOf(p.get("value"))), 0.0) >= 0));
        }
    }

    @Test
    public void ratioAndRestoreAreDetected() {
        RecaptchaHandle handle = new RecaptchaHandle(null);
        long now = System.currentTimeMillis();
        Order order = order(now - 600_000, now - 480_000);

        new OrderStatisticsTracker(handle, 6).accept(order);
        assertTrue(new OrderStatisticsTracker(handle, 1).test(order));
        LocationStatistics locations = new LocationStatistics();
        locations.noLocationsTime = 30_000;
        new OrderStatisticsTracker(handle, 0).apply(order, new OrderStatistics(Money.parse("9"), locations));
        assertEquals(0.25, locations.noLocationTimePercent, 1e-9);

        List<?> marks = ((Observable<?>) new RestoreDetector(handle, new ServerClock(), 0).apply(order)).toList().blockingGet();
        assertTrue(marks.stream().anyMatch(m -> ((stats.OrderMark) m).type.equals("APP_RESTORED_DETECTED")));
        assertEquals(Money.parse("9"), ((stats.OrderMark) marks.get(0)).orderId);

        Order fresh = order(now + 60_000, now + 120_000);
        List<?> none = ((Observable<?>) new RestoreDetector(handle, new ServerClock(), 0).apply(fresh)).toList().blockingGet();
        assertTrue(none.isEmpty());

        new OrderStatisticsTracker(handle, 7).accept(new OrderStatistics(Money.parse("9"), locations));
        assertFalse(new OrderStatisticsTracker(handle, 1).test(order));
    }
}
