package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.protocol.OrderPoint;
import app.protocol.PayloadInfo;
import core.AppContext;
import domain.OrderStatus;
import model.Money;
import orders.Order;
import orders.OrderDetails;
import orders.OrderInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A5.4: an order going active becomes the home map's current trip; its cancellation clears it; time skew is kept. */
@RunWith(RobolectricTestRunner.class)
public class DriverEventHandlerTest {
    @Test
    public void orderStatusEventsTrackAndClearTheCurrentOrder() {
        LoginController controller = new LoginController(new AppContext(RuntimeEnvironment.getApplication()));
        controller.setScreenInitializer(new ScreenInitializer(7));
        Money id = Money.parse("5");
        OrderDetails details = new OrderDetails(id, OrderStatus.TRANSFERRING, false, null, null, null, null, null, null, null);
        Order order = new Order(null, new PayloadInfo(new OrderPoint(new OrderInfo(id), null), details, null, null, null, null, null, null));
        DriverEventHandler statusChanged = new DriverEventHandler(controller, 2);

        statusChanged.accept(order);
        assertSame(order, controller.trackedOrders.get(id));
        assertSame(order, controller.currentOrder);

        details.status = OrderStatus.CANCELLED_BY_DISPATCHER;
        statusChanged.accept(order);
        assertNull(controller.currentOrder);
        assertTrue(controller.trackedOrders.isEmpty());

        new DriverEventHandler(controller, 4).accept(Boolean.TRUE);
        assertEquals(Boolean.TRUE, controller.timeSkew);
    }
}
