package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.protocol.OrderPoint;
import app.protocol.PayloadInfo;
import app.screen.factory.ScreenContext;
import app.screen.factory.ScreenSupplier;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.view.DriverRecentOrderActivity;
import commands.OrderCommand;
import domain.OrderStatus;
import events.CallOrderAction;
import events.OrderEvent;
import model.Amount;
import model.Money;
import orders.Order;
import orders.OrderDetails;
import orders.OrderInfo;
import orderview.OrderView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A6.6: the order screen shows the driver's fee negated (short details) and the details toggle switches to the extended form. */
@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {
    @Test
    public void driverFeeIsNegatedAndDetailsToggle() {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        OrderDetails details = new OrderDetails(Money.parse("9"), OrderStatus.STARTED, true, "+3725555", null, null, null, new Amount(900L, null), null, null);
        Order order = new Order(null, new PayloadInfo(new OrderPoint(new OrderInfo(Money.parse("9")), null), details, null, 1L, null, null, null, null));
        trip.TripManager.get(app.appContext).track(order);
        order.driverFee = new Amount(150L, null);
        OrderFragment screen = (OrderFragment) new ScreenSupplier(new ScreenContext(app.navigator, app.appContext, app.navigator), order, 5).get();
        ActivityController<DriverRecentOrderActivity> controller = Robolectric.buildActivity(DriverRecentOrderActivity.class);
        controller.get().screen = screen;
        controller.setup();
        OrderView shown = (OrderView) screen.view;

        assertEquals(-150L, shown.shownCost().value.longValue());
        assertSame(order, shown.valueOf(OrderCommand.SHOW_SHORT_DETAILS));
        assertNull(shown.valueOf(OrderCommand.SHOW_EXTENDED_DETAILS));
        assertEquals(Boolean.TRUE, shown.valueOf(OrderCommand.SET_CANCELLABLE));

        shown.send(new OrderEvent(CallOrderAction.SWITCH_DETAILS, true));
        assertSame(order, shown.valueOf(OrderCommand.SHOW_EXTENDED_DETAILS));
    }
}
