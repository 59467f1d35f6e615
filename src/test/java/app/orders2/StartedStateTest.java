package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanviren.taxi.driver.DriverApp;
import domain.OrderStatus;
import app.ui.command.OrderCommand;
import orders.Order;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A7.2: STARTED swipes "I have arrived" (15 s deadline) to ARRIVED on the backend (the order kept on the device, updateOrderStatus); ARRIVED swipes "Start the trip" (10 s) and confirms an early call. */
@RunWith(RobolectricTestRunner.class)
public class StartedStateTest {
    @Test
    public void swipeMovesTheOrderToArrived() throws Exception {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        try (TripFromBackend trip = new TripFromBackend(app)) {
            DriverOnTheWayController page = trip.tripPage();
            Order order = page.order;
            StartedState startedState = (StartedState) page.statusHandler;
            assertEquals("I have arrived", startedState.getActionLabel());
            assertEquals(order.statusTime(OrderStatus.STARTED) + 15_000L, startedState.getDeadline());

            startedState.submit();
            TripFromBackend.await(() -> order.status() == OrderStatus.ARRIVED);
            assertEquals("ARRIVED", trip.server.state.activeOrder("driver-1").get("status"));

            // At the pickup: "Start the trip" within 10 s; a call in the first 5 minutes asks to confirm the waiting call.
            ArrivedState arrived = (ArrivedState) page.statusHandler;
            assertEquals("Start the trip", arrived.getActionLabel());
            assertEquals(order.statusTime(OrderStatus.ARRIVED) + 10_000L, arrived.getDeadline());
            arrived.onCallRequested();
            assertTrue(((screen.CommandView) page.view).shown.containsKey(OrderCommand.REQUEST_CONFIRM_CALL_WITH_WAITING)); // the page's view
        }
    }
}
