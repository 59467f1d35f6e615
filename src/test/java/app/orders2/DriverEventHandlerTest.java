package app.orders2;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.network.EndpointRegistry;
import app.protocol.OrderPoint;
import app.protocol.PayloadInfo;
import backend.BackendServer;
import com.lanviren.taxi.android.presentation.BaseActivity;
import com.lanviren.taxi.driver.AppStart;
import domain.OrderStatus;
import model.Money;
import orders.Order;
import orders.OrderDetails;
import orders.OrderInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A5.4: an order going active becomes the main page's current trip; its cancellation clears it (time skew: DriverMainActivityTest.noWayBackToTheTripWhileTheClockIsOff). */
@RunWith(RobolectricTestRunner.class)
public class DriverEventHandlerTest {
    @Test
    public void orderStatusEventsTrackAndClearTheCurrentOrder() throws Exception {
        BackendServer server = AppStart.backend();
        try {
            LoginController controller = (LoginController) ((BaseActivity) AppStart.knownDriver()).screen;
            Money id = Money.parse("5");
            OrderDetails details = new OrderDetails(id, OrderStatus.TRANSFERRING, false, null, null, null, null, null, null, null);
            Order order = new Order(null, new PayloadInfo(new OrderPoint(new OrderInfo(id), null), details, null, null, null, null, null, null));
            // The trips' status changes reach the page through the trip manager (DriverEventHandler 2).
            trip.TripManager.get(controller.appContext).statusUpdates.onNext(order);
            shadowOf(Looper.getMainLooper()).idle();
            assertSame(order, controller.trackedOrders.get(id));
            assertSame(order, controller.currentOrder);

            details.status = OrderStatus.CANCELLED_BY_DISPATCHER;
            trip.TripManager.get(controller.appContext).statusUpdates.onNext(order);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(controller.currentOrder);
            assertTrue(controller.trackedOrders.isEmpty());
        } finally {
            server.close();
            System.clearProperty(EndpointRegistry.SETTING);
        }
    }
}
