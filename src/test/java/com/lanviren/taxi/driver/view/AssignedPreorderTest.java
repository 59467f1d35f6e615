package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import backend.Json;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The driver's own pre-orders on the scheduled jobs page (My orders): a row opens the assigned pre-order's page. */
@RunWith(RobolectricTestRunner.class)
public class AssignedPreorderTest {
    @Rule public final AppStart.Backend backend = new AppStart.Backend();
    private final DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();

    /** The driver takes a pre-order for later, then taps its row: the page shows the order (fare, passenger) and calls the passenger; Back leaves it. */
    @Test
    public void aRowOfMyOrdersOpensTheAssignedPreorder() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        BackendServer server = backend.server;
        DriverMainActivity page = (DriverMainActivity) AppStart.knownDriver();
        AppStart.goOnline(page, "city");
        AppStart.await(() -> Boolean.TRUE.equals(server.state.profile("driver-1").get("online")));
        server.createOffer(Json.object("latitude", 59.43, "longitude", 24.75),
                Json.object("latitude", 59.44, "longitude", 24.76), 1500, "USD", "economy", 60, false, System.currentTimeMillis() + 7_200_000L);
        AppStart.started(DriverPreorderOfferActivity.class).findViewById(R.id.offer_accept).performClick();
        AppStart.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null); // a future order was assigned
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        page.findViewById(R.id.scheduled_jobs_button).performClick();
        RecyclerView list = AppStart.started(DriverScheduledJobsActivity.class).findViewById(R.id.scheduled_jobs_list);
        // Two children means the day header at index 0 and the order's row at index 1, so the row
        // is child 1.
        AppStart.await(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();

        DriverAssignedPreorderActivity preorder = (DriverAssignedPreorderActivity) AppStart.started(DriverAssignedPreorderActivity.class);
        java.util.Map<String, Object> order = server.state.orders("driver-1").get(0);
        assertEquals(order.get("id"), ((app.orders2.OrderFragment) preorder.screen).getOrder().getKey().id.toString());
        Object phone = order.get("phone");
        // The price fills in asynchronously, so it is polled rather than asserted at once.
        AppStart.await(() -> "15 USD".equals(((TextView) preorder.findViewById(R.id.recent_order_price)).getText().toString()));
        // The client-name field is expected to show the order's phone value.
        assertEquals(phone, ((TextView) preorder.findViewById(R.id.recent_order_client_name)).getText().toString());
        preorder.findViewById(R.id.recent_order_call).performClick(); // the passenger's phone opens in the dialer
        android.content.Intent dial = shadowOf(app).getNextStartedActivity();
        // The dial intent's data is a tel URI, whose scheme-specific part is the bare number.
        assertEquals(phone, dial.getData().getSchemeSpecificPart());
        preorder.onBackPressed();
        AppStart.await(preorder::isFinishing);
    }
}
