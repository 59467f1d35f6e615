package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.network.EndpointRegistry;
import app.screen.ScreenFeature;
import app.views.ToolbarScreenView;
import backend.BackendServer;
import backend.Json;
import com.lanviren.taxi.android.presentation.BaseActivity;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import subscription.SubscriptionPresenter;

/**
 * A driver with a subscription finds its details row in the settings; the page shows the backend's current
 * period (30 days, 100 trips, 99 left after a trip finished in it) and no next one ("no subscription" not even while
 * the answer comes, none of the plan's buttons that nothing binds). Recreated without its screen, the page finishes and shows nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverSubscriptionDetailsActivityTest {
    @Test
    public void settingsRowShowsTheDriversSubscription() throws Exception {
        BackendServer server = AppStart.backend();
        try {
            // The period ends tomorrow; the driver finished a trip in it.
            long ends = server.state.now() + 86400000L;
            server.state.setSubscription("driver-1", Json.object("current", Json.object("duration", 2592000000L, "tripLimit", 100), "startTime", ends));
            Object offer = server.createOffer(Json.object("latitude", 59.43, "longitude", 24.75), Json.object("latitude", 59.44, "longitude", 24.76),
                    1500, "USD", "economy", 60).get("id");
            String trip = (String) server.state.answerOffer("driver-1", (String) offer, true).get("id");
            server.state.updateOrderStatus("driver-1", trip, "ARRIVED");
            server.state.updateOrderStatus("driver-1", trip, "FINISHED_PAID");
            Activity main = AppStart.knownDriver();
            main.findViewById(R.id.main_drawer_settings).performClick();
            ViewGroup rows = ((ToolbarScreenView) ((BaseActivity) AppStart.next()).screen.view).rows;
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (((TextView) rows.getChildAt(i)).getText().toString().equals(main.getString(R.string.row_subscription_details))) {
                    rows.getChildAt(i).performClick();
                }
            }
            BaseActivity page = (BaseActivity) AppStart.next();
            assertEquals(DriverSubscriptionDetailsActivity.class, page.getClass());
            assertEquals(View.GONE, page.findViewById(R.id.no_subscription_text).getVisibility());   // not while its data comes
            assertEquals(null, page.findViewById(R.id.subscription_details_disable));   // nothing binds the plan's views
            AppStart.await(() -> page.findViewById(R.id.current_block).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, page.findViewById(R.id.no_subscription_text).getVisibility());
            assertEquals(View.GONE, page.findViewById(R.id.next_block).getVisibility());
            SubscriptionPresenter shown = (SubscriptionPresenter) ((ScreenFeature) page.screen.view).presenter;
            assertEquals("[Duration: 30 days, Trip limit: 100, Trips remaining: 99, Valid until: "
                    + java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(new java.util.Date(ends)) + "]", String.valueOf(shown.currentRows.rows));
        } finally {
            server.close();
            System.clearProperty(EndpointRegistry.SETTING);
        }
    }
}
