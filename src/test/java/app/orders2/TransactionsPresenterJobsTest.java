/*
 * Drives the recent-jobs page end to end under Robolectric against a local backend. Each test
 * seeds orders on the server, clicks the main drawer's recent-jobs entry and builds the started
 * activity from the intent Robolectric recorded. It then polls until the list presenter's sections
 * settle before checking rows, headers or the empty text. Every test closes its server and clears
 * the endpoint setting in finally, so a later test does not reach a closed server.
 */
package app.orders2;

import static org.junit.Assert.assertEquals;

import app.driver.credit.CreditInfoFlow;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverRecentJobsActivity;
import trips.TripListPresenter;
import com.lanviren.taxi.driver.view.DriverRecentOrderActivity;
import orders.Order;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import app.connection.ConnectionManager;
import app.network.EndpointRegistry;
import app.state.DriverState;
import app.dispatch3.DriverSessionPresenter;
import messages.RequestBuilder;
import com.lanviren.taxi.driver.DriverApp;
import io.reactivex.rxjava3.observers.TestObserver;
import model.Money;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import protocol.Message;

/** The job history asks the latest generation of orders on start and opens a picked order. */
@RunWith(RobolectricTestRunner.class)
public class TransactionsPresenterJobsTest {
    private final DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
    private DriverRecentJobsActivity page;

    @Test
    public void startListsTheStandInsPastOrders() throws Exception {
        // The order is taken by driver-1 and moved through ARRIVED to FINISHED_PAID before the app
        // starts, so the history has exactly one finished job to show.
        backend.BackendServer server = com.lanviren.taxi.driver.AppStart.backend();
        try {
            java.util.Map<String, Object> offer = server.createOffer(backend.Json.object("latitude", 59.43, "longitude", 24.75),
                    backend.Json.object("latitude", 59.44, "longitude", 24.76), 1500, "USD", "economy", 60);
            String id = (String) server.state.answerOffer("driver-1", (String) offer.get("id"), true).get("id");
            server.state.updateOrderStatus("driver-1", id, "ARRIVED");
            server.state.updateOrderStatus("driver-1", id, "FINISHED_PAID");
            android.app.Activity main = com.lanviren.taxi.driver.AppStart.knownDriver();
            ConnectionManager connection = (ConnectionManager) DriverSessionPresenter.current().channel;
            // Subscribing before the click lets the observer catch the request the page sends
            // while it starts.
            TestObserver<Message> sent = connection.outgoing.test();
            main.findViewById(R.id.main_drawer_recent_jobs).performClick();
            // Robolectric only records the started intent; building the activity from it runs the
            // page's setup.
            page = Robolectric.buildActivity(DriverRecentJobsActivity.class, Shadows.shadowOf(app).getNextStartedActivity()).setup().get();

            // The first outgoing message after the click must be the orders query.
            RequestBuilder request = (RequestBuilder) sent.values().get(0);
            assertEquals("orders", request.name);
            binding.ValueBinding list = ((TripListPresenter) ((CreditInfoFlow) ((TransactionsPresenter) page.screen).getView()).presenter).tripList;
            // One finished job on one day gives exactly one section.
            com.lanviren.taxi.driver.AppStart.await(() -> list.sections.size() == 1);
            Order order = (Order) ((mappers.TripItemMapper.TripRow) ((java.util.List<?>) ((app.util.KeyedValue) list.sections.get(0)).value).get(0)).trip;
            assertEquals(Money.parse(id), order.getId());
            assertEquals(domain.OrderStatus.FINISHED_PAID, order.getStatus());
            assertEquals(Long.valueOf(1500), order.details().fare);
            // Child 0 is the day header, so the job row is child 1; the fare 1500 is shown divided
            // by 100, as 15 USD.
            assertEquals("FINISHED_PAID  15 USD", ((android.widget.TextView) ((android.view.ViewGroup) list.view()).getChildAt(1)).getText().toString());

            ((android.view.ViewGroup) list.view()).getChildAt(1).performClick(); // The picked job's page
            // The click only records an intent, so the order page is built from it here.
            DriverRecentOrderActivity opened = Robolectric.buildActivity(DriverRecentOrderActivity.class, Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
            assertEquals("15 USD", ((android.widget.TextView) opened.findViewById(R.id.recent_order_price)).getText().toString());
            // The trips hold no job finished before the app started: its route is the history's pickup and drop-off.
            screen.CommandView view = (screen.CommandView) ((OrderFragment) opened.screen).getView();
            // The route arrives asynchronously; polling avoids reading a null command value.
            com.lanviren.taxi.driver.AppStart.await(() -> view.valueOf(commands.OrderCommand.SHOW_ROUTE) != null);
            // Latitudes 59.43 and 59.44 are the pickup and drop-off given to createOffer above.
            assertEquals(java.util.List.of(59.43, 59.44), ((java.util.List<route.RoutePoint>) view.valueOf(commands.OrderCommand.SHOW_ROUTE))
                    .stream().map(point -> point.coordinates.latitude).toList());
        } finally {
            server.close();
            System.clearProperty(EndpointRegistry.SETTING);
        }
    }

    /** With no finished trip: the list has no row, not even "show more", and the page says there are no jobs. */
    @Test
    public void noPastOrdersShowTheEmptyText() throws Exception {
        backend.BackendServer server = com.lanviren.taxi.driver.AppStart.backend();
        try {
            com.lanviren.taxi.driver.AppStart.knownDriver().findViewById(R.id.main_drawer_recent_jobs).performClick();
            page = Robolectric.buildActivity(DriverRecentJobsActivity.class, Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
            android.widget.TextView empty = page.findViewById(R.id.trip_list_empty);
            // Waiting for the load to be disposed as well as the text to show keeps the check from
            // passing on the page's initial state.
            com.lanviren.taxi.driver.AppStart.await(() -> ((TransactionsPresenter) page.screen).pendingLoad.isDisposed() && empty.isShown());
            assertEquals("No jobs yet", empty.getText().toString());
            // The list has no children at all, so no "show more" row is added on empty.
            assertEquals(0, ((android.view.ViewGroup) page.findViewById(R.id.trip_list_items)).getChildCount());
        } finally {
            server.close();
            System.clearProperty(EndpointRegistry.SETTING);
        }
    }

    /** The job history's days are headed by their dates; a new time zone on the device regroups them (two trips of one UTC day fall on two days in Tashkent). */
    @Test
    public void timeZoneChangeRegroupsTheDays() throws Exception {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // Pinning the default zone to UTC makes both trips fall on one day for the first grouping;
        // the finally block restores the saved zone.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("UTC"));
        long[] now = {1_767_229_200_000L}; // 2026-01-01 01:00 UTC
        // The backend's clock reads now[0] while it is nonzero, so each order gets the time set in
        // the loop, and the system clock otherwise.
        backend.BackendServer server = backend.BackendServer.start(backend.BackendState.withSampleData(() -> now[0] != 0 ? now[0] : System.currentTimeMillis()), 0);
        try {
            for (long time : new long[] {1_767_229_200_000L, 1_767_308_400_000L}) { // and 2026-01-01 23:00 UTC
                now[0] = time;
                java.util.Map<String, Object> offer = server.createOffer(backend.Json.object("latitude", 59.43, "longitude", 24.75),
                        backend.Json.object("latitude", 59.44, "longitude", 24.76), 1500, "USD", "economy", 60);
                String id = (String) server.state.answerOffer("driver-1", (String) offer.get("id"), true).get("id");
                server.state.updateOrderStatus("driver-1", id, "ARRIVED");
                server.state.updateOrderStatus("driver-1", id, "FINISHED_PAID");
            }
            now[0] = 0; // the server's clock is the device's again
            // The cleared state and the setting point the app at this directly started server
            // rather than one from AppStart.
            DriverState.current().clear();
            System.setProperty(EndpointRegistry.SETTING, server.webSocketUrl());
            com.lanviren.taxi.driver.AppStart.knownDriver().findViewById(R.id.main_drawer_recent_jobs).performClick();
            page = (DriverRecentJobsActivity) com.lanviren.taxi.driver.AppStart.started(DriverRecentJobsActivity.class);
            binding.ValueBinding list = ((TripListPresenter) ((CreditInfoFlow) ((TransactionsPresenter) page.screen).getView()).presenter).tripList;
            com.lanviren.taxi.driver.AppStart.await(() -> list.sections.size() == 1);
            // The view group is kept so the same rows can be read again after the regrouping.
            android.view.ViewGroup rows = (android.view.ViewGroup) list.view();
            assertEquals("January 1, 2026", ((android.widget.TextView) rows.getChildAt(0)).getText().toString()); // the day's header

            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Tashkent"));
            // The broadcast is what tells the app to regroup; changing the default zone alone does
            // not refresh the list.
            app.sendBroadcast(new android.content.Intent(android.content.Intent.ACTION_TIMEZONE_CHANGED));
            // In Tashkent (UTC+5) the later trip at 23:00 UTC falls at 04:00 the next day, so the
            // one section splits into two.
            com.lanviren.taxi.driver.AppStart.await(() -> list.sections.size() == 2);
            assertEquals("January 2, 2026", ((android.widget.TextView) rows.getChildAt(0)).getText().toString()); // newest first
            // The newer day's header is child 0 and its single trip is child 1, so the older day's
            // header is child 2.
            assertEquals("January 1, 2026", ((android.widget.TextView) rows.getChildAt(2)).getText().toString());
        } finally {
            java.util.TimeZone.setDefault(zone);
            server.close();
            System.clearProperty(EndpointRegistry.SETTING);
        }
    }
}
