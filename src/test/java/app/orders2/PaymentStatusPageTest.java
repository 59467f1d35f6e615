package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverPaymentStatusActivity;
import domain.OrderStatus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import trip.TripManager;

/** A7.8: the order paid at the backend opens the payment status page for it, showing its cost as paid. */
@RunWith(RobolectricTestRunner.class)
public class PaymentStatusPageTest {
    @Test
    public void paidOrderOpensThePaymentStatusPage() throws Exception {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        try (TripFromBackend trip = new TripFromBackend(app)) {
            DriverOnTheWayController page = trip.tripPage();
            TripManager.get(app.appContext).changeStatus(page.order.info().id, OrderStatus.STARTED,
                    new trip.StatusChange(OrderStatus.ARRIVED, null), null, System.currentTimeMillis()).subscribe();
            TripFromBackend.await(() -> page.order.status() == OrderStatus.ARRIVED);
            TripManager.get(app.appContext).changeStatus(page.order.info().id, OrderStatus.ARRIVED,
                    new trip.StatusChange(OrderStatus.FINISHED_PAID, null), null, System.currentTimeMillis()).subscribe();
            DriverPaymentStatusActivity status = Robolectric.buildActivity(DriverPaymentStatusActivity.class,
                    trip.nextPage(DriverPaymentStatusActivity.class)).setup().get();
            assertTrue(status.screen instanceof PaymentStatusController);
            assertEquals(page.order, ((PaymentStatusController) status.screen).order);
            // The page shows the order's cost (the stand-in's 1500 minor units) as paid.
            assertEquals("15 USD", ((TextView) status.findViewById(R.id.payment_status_header)).getText().toString());
            assertEquals("Paid", ((TextView) status.findViewById(R.id.payment_status_state)).getText().toString());
            assertEquals("FINISHED_PAID", trip.server.state.orders("driver-1").get(0).get("status"));
        }
    }
}
