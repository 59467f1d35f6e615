package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import app.driver.credit.CreditInfoFlow;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverRecentJobsActivity;
import com.lanviren.taxi.driver.view.DriverRecentOrderActivity;
import commands.OrderCommand;
import events.CallOrderAction;
import events.OrderEvent;
import java.util.List;
import model.Amount;
import model.CancelReason;
import orderview.OrderView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import trips.TripListPresenter;

/** A6.6: the driver on the way opens the order from the recent jobs, calls the passenger and cancels it with a reason, agreeing to the fee. */
@RunWith(RobolectricTestRunner.class)
public class OrderCancelTest {
    @Test
    public void cancelOnTheWayWithFee() throws Exception {
        try (TripFromBackend trip = new TripFromBackend((DriverApp) RuntimeEnvironment.getApplication())) {
            trip.tripPage();
            String orderId = (String) trip.server.state.activeOrder("driver-1").get("id");
            long balance = trip.server.state.balance("driver-1");
            Object status = trip.server.state.order("driver-1", orderId).get("status");
            OrderView page = orderPage(trip);
            page.send(new OrderEvent(CallOrderAction.MESSAGE_CUSTOMER, null)); // the passenger's phone opens in the dialer
            android.content.Intent dial = shadowOf(trip.app).getNextStartedActivity();
            assertEquals(trip.server.state.order("driver-1", orderId).get("phone"), dial.getData().getSchemeSpecificPart());

            page.send(new OrderEvent(CallOrderAction.LAUNCH_ORDER_CANCELLATION, null));
            AppStart.await(() -> page.valueOf(OrderCommand.NOTIFY_CANCELLATION_REASON_CHOICE) != null);
            assertEquals(List.of(CancelReason.DRIVER_CANNOT_GO, CancelReason.CUSTOM_REASON), page.valueOf(OrderCommand.NOTIFY_CANCELLATION_REASON_CHOICE));
            org.junit.Assert.assertTrue(trip.app.session.presenter.isConnected()); // the terms (614) answered their request: no session error
            page.send(new OrderEvent(CallOrderAction.CANCEL_ORDER_WITH_REASON, CancelReason.DRIVER_CANNOT_GO));
            Amount fee = (Amount) page.valueOf(OrderCommand.NOTIFY_CANCELLATION_FEE);
            assertEquals(Long.valueOf(75), fee.value); // 5% of the 15 USD fare
            page.send(new OrderEvent(CallOrderAction.CANCEL_ORDER_CONFIRM_FEE, new Amount(80L, fee.currency))); // not the fee shown
            AppStart.await(() -> page.shown.containsKey(OrderCommand.NOTIFY_CANCELLATION_ERROR));
            assertEquals(status, trip.server.state.order("driver-1", orderId).get("status")); // nothing was sent
            page.send(new OrderEvent(CallOrderAction.CANCEL_ORDER_CONFIRM_FEE, fee));

            AppStart.await(() -> "CANCELLED_DECIDED_NOT_TO_GO".equals(trip.server.state.order("driver-1", orderId).get("status")));
            AppStart.await(() -> trip.server.state.balance("driver-1") == balance - 75);
            AppStart.await(() -> page.valueOf(OrderCommand.NOTIFY_ORDER_CANCELLED) != null); // the stand-in's 610 reaches the page
            assertEquals(domain.OrderStatus.CANCELLED_DECIDED_NOT_TO_GO, ((app.util.KeyedValue) page.valueOf(OrderCommand.NOTIFY_ORDER_CANCELLED)).key);
        }
    }

    /** A6.6: the dispatcher cancels the order the driver is on; its page and the main page tell the driver so. */
    @Test
    public void dispatcherCancelReachesTheOrderPage() throws Exception {
        try (TripFromBackend trip = new TripFromBackend((DriverApp) RuntimeEnvironment.getApplication())) {
            trip.tripPage();
            String orderId = (String) trip.server.state.activeOrder("driver-1").get("id");
            OrderView page = orderPage(trip);
            trip.server.cancelByDispatcher(orderId);
            AppStart.await(() -> page.valueOf(OrderCommand.NOTIFY_ORDER_CANCELLED) != null);
            assertEquals(domain.OrderStatus.CANCELLED_BY_DISPATCHER, ((app.util.KeyedValue) page.valueOf(OrderCommand.NOTIFY_ORDER_CANCELLED)).key);
            String notice = trip.app.getString(R.string.screen_trip_notice_default); // the main page's trip notice
            AppStart.await(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(android.R.id.message) instanceof android.widget.TextView
                    && notice.equals(((android.widget.TextView) d.findViewById(android.R.id.message)).getText().toString())));
        }
    }

    /** The order page of the driver's order, opened from the recent jobs in the main page's menu (A6.5). */
    private static OrderView orderPage(TripFromBackend trip) throws Exception {
        trip.mainPage.findViewById(R.id.main_drawer_recent_jobs).performClick();
        TransactionsPresenter jobs = (TransactionsPresenter) AppStart.started(DriverRecentJobsActivity.class).screen;
        binding.ValueBinding list = ((TripListPresenter) ((CreditInfoFlow) jobs.getView()).presenter).tripList;
        AppStart.await(() -> list.sections.size() == 1);
        ((android.view.ViewGroup) list.view()).getChildAt(1).performClick();
        OrderView page = (OrderView) AppStart.started(DriverRecentOrderActivity.class).screen.view;
        org.junit.Assert.assertNotNull(page.valueOf(OrderCommand.SHOW_ORDER_DATA)); // A6.5: the page shows the order picked from the jobs
        return page;
    }
}
