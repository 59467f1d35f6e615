package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanviren.taxi.android.presentation.BaseActivity;
import com.lanviren.taxi.driver.DriverApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A5.4: the order the driver takes becomes the main page's current trip; the dispatcher's cancellation clears it (time skew: DriverMainActivityTest.noWayBackToTheTripWhileTheClockIsOff). */
@RunWith(RobolectricTestRunner.class)
public class DriverEventHandlerTest {
    @Test
    public void theTakenOrderIsTheCurrentTripUntilCancelled() throws Exception {
        try (TripFromBackend trip = new TripFromBackend(DriverApp.getInstance())) {
            LoginController controller = (LoginController) ((BaseActivity) trip.mainPage).screen;
            DriverOnTheWayController page = trip.tripPage();
            TripFromBackend.await(() -> controller.currentOrder != null);
            assertEquals(page.order.info().id, controller.currentOrder.info().id);

            trip.server.cancelByDispatcher(page.order.info().id.toString());
            TripFromBackend.await(() -> controller.currentOrder == null);
            assertTrue(controller.trackedOrders.isEmpty());
        }
    }
}
