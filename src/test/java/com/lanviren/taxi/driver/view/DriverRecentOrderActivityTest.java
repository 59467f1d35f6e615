package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import app.protocol.OrderPoint;
import app.protocol.PayloadInfo;
import app.screen.factory.ScreenContext;
import app.screen.factory.ScreenSupplier;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.R;
import domain.OrderStatus;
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
import screen.Screen;

/** A6.5: a past order opened from the job history (ScreenSupplier 7) is shown on the recent-order page with its unpaid cost. */
@RunWith(RobolectricTestRunner.class)
public class DriverRecentOrderActivityTest {
    @Test
    public void pastOrderIsShownOnThePage() {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        Amount unpaid = new Amount(1500L, null);
        OrderDetails details = new OrderDetails(Money.parse("9"), OrderStatus.FINISHED_UNPAID, true, "+3725555", null, null, null, unpaid, null, null);
        Order order = new Order(null, new PayloadInfo(new OrderPoint(new OrderInfo(Money.parse("9")), null), details, null, 1L, null, null, null, null));
        trip.TripManager.get(app.appContext).track(order);
        Screen screen = (Screen) new ScreenSupplier(new ScreenContext(app.navigator, app.appContext, app.navigator), order, 7).get();

        ActivityController<DriverRecentOrderActivity> controller = Robolectric.buildActivity(DriverRecentOrderActivity.class);
        controller.get().screen = screen;
        DriverRecentOrderActivity page = controller.setup().get();

        assertTrue(screen.isActive());
        OrderView shown = (OrderView) screen.view;
        assertSame(unpaid, shown.shownCost());
        assertSame(order, shown.valueOf(commands.OrderCommand.SHOW_ORDER_DATA));
        assertEquals(Boolean.FALSE, shown.valueOf(commands.OrderCommand.SET_CANCELLABLE));
        assertNotNull(page.findViewById(R.id.recent_order_price));
        assertEquals("Call", ((TextView) page.findViewById(R.id.recent_order_call)).getText().toString());
    }
}
