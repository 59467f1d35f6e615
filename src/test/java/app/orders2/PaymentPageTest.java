package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.view.DriverPaymentActivity;
import domain.OrderStatus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import trip.TripManager;

/** A7.7: the trip's move to PAYMENT at the backend opens the payment confirmation page for the order. */
@RunWith(RobolectricTestRunner.class)
public class PaymentPageTest {
    @Test
    public void paymentStepOpensThePaymentPage() throws Exception {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        try (TripFromBackend trip = new TripFromBackend(app)) {
            DriverOnTheWayController page = trip.tripPage();
            TripManager.get(app.appContext).changeStatus(page.order.info().id, OrderStatus.STARTED,
                    new trip.StatusChange(OrderStatus.PAYMENT, null), null, System.currentTimeMillis()).subscribe();
            DriverPaymentActivity payment = Robolectric.buildActivity(DriverPaymentActivity.class, trip.nextPage(DriverPaymentActivity.class)).setup().get();
            assertTrue(payment.screen instanceof PaymentConfirmPresenter);
            assertEquals("PAYMENT", trip.server.state.activeOrder("driver-1").get("status"));
        }
    }
}
