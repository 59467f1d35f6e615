package driver.bubble;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.LocationManager;
import app.orders2.TripFromBackend;
import com.lanviren.taxi.driver.DriverApp;
import domain.OrderStatus;
import java.util.List;
import model.Money;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import trip.TripManager;

/** A5.18: an order on its trip from the start reports its marks and, when it ends, its statistics (the no-location ratio over the trip) to the backend. */
@RunWith(RobolectricTestRunner.class)
public class OrderStatisticsTrackerTest {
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
}
