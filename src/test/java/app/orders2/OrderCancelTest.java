package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import app.driver.credit.CreditInfoFlow;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverRecentJobsActivity;
import com.lanviren.taxi.driver.view.DriverRecentOrderActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import trips.TripListPresenter;

/** The driver on the way opens the order from the recent jobs: its cost and details, the call to the passenger, the dispatcher's cancel. */
@RunWith(RobolectricTestRunner.class)
public class OrderCancelTest {
    @Test
    public void theOrderPageShowsTheOrderAndCallsThePassenger() throws Exception {
        try (TripFromBackend trip = new TripFromBackend((DriverApp) RuntimeEnvironment.getApplication())) {
            trip.tripPage();
            String orderId = (String) trip.server.state.activeOrder("driver-1").get("id");
            Activity page = orderPage(trip);
            assertEquals("15 USD", text(page, R.id.recent_order_price));
            assertEquals(trip.server.state.order("driver-1", orderId).get("phone"), text(page, R.id.recent_order_client_name));
            ViewGroup details = page.findViewById(R.id.recent_order_details);
            assertEquals(View.GONE, details.getVisibility()); // short details first
            page.findViewById(R.id.recent_order_details_header).performClick();
            AppStart.await(() -> details.getVisibility() == View.VISIBLE && details.getChildCount() == 2); // the pickup and the destination

            page.findViewById(R.id.recent_order_call).performClick(); // the passenger's phone opens in the dialer
            android.content.Intent dial = shadowOf(trip.app).getNextStartedActivity();
            assertEquals(trip.server.state.order("driver-1", orderId).get("phone"), dial.getData().getSchemeSpecificPart());
            page.onBackPressed(); // Back leaves the page through its screen
            AppStart.await(page::isFinishing);
        }
    }

    /**
     * The dispatcher cancels the order the driver is on; its page tells the driver so, and a cancel of the driver's then
     * fails: the one they were making (its terms came before) and a new one (the stand-in refuses the terms). Each failure is
     * told and the page stays, with no error left unhandled (what would end the app on a device).
     */
    @Test
    public void dispatcherCancelReachesTheOrderPage() throws Exception {
        java.util.List<Throwable> unhandled = new java.util.ArrayList<>();
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(unhandled::add);
        try (TripFromBackend trip = new TripFromBackend((DriverApp) RuntimeEnvironment.getApplication())) {
            trip.tripPage();
            String orderId = (String) trip.server.state.activeOrder("driver-1").get("id");
            Activity page = orderPage(trip);
            page.findViewById(R.id.recent_order_cancel).performClick();
            AlertDialog reasons = dialogAfter(null);
            trip.server.cancelByDispatcher(orderId);
            String title = trip.app.getString(R.string.order_details_cancel_order_title);
            AppStart.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> ((android.view.ContextThemeWrapper) d.getContext()).getBaseContext() == page
                    && title.equals(shadowOf((android.app.AlertDialog) d).getTitle().toString())));
            AlertDialog told = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(reasons).clickOnItem(0); // I cannot take the order: the fee the terms asked, agreed to
            AlertDialog fee = dialogAfter(told);
            fee.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AlertDialog failed = dialogAfter(fee);
            assertEquals(trip.app.getString(R.string.order_details_cannot_cancel_title), shadowOf(failed).getTitle().toString());
            page.findViewById(R.id.recent_order_cancel).performClick(); // the page still offers it: the stand-in refuses the terms
            AlertDialog refused = dialogAfter(failed);
            assertEquals(trip.app.getString(R.string.order_details_cannot_cancel_title), shadowOf(refused).getTitle().toString());
            assertEquals(false, page.isFinishing());
            assertEquals(java.util.List.of(), unhandled);
        } finally {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(null);
        }
    }

    /**
     * On the way, the driver cancels the order from its page: Cancel order, the reason is their own (typed), the
     * fee the stand-in's terms ask is confirmed; the stand-in has the order cancelled with the comment and books the fee.
     */
    @Test
    public void theDriverCancelsWithTheirOwnReasonAndPaysTheFee() throws Exception {
        try (TripFromBackend trip = new TripFromBackend((DriverApp) RuntimeEnvironment.getApplication())) {
            trip.tripPage();
            String orderId = (String) trip.server.state.activeOrder("driver-1").get("id");
            long balance = trip.server.state.balance("driver-1");
            Activity page = orderPage(trip);
            // The order's status the stand-in tells meanwhile is no answer to the terms asked.
            trip.app.session.connectionManager.outgoing.filter(sent -> sent instanceof model.OrderIdRequest)
                    .subscribe(asked -> trip.server.push("driver-1", 610, "orderId", orderId, "state", "STARTED"));
            page.findViewById(R.id.recent_order_cancel).performClick();
            AlertDialog reasons = dialogAfter(null);
            assertEquals(java.util.List.of(trip.app.getString(R.string.common_reason_driver_cannot_go), trip.app.getString(R.string.common_reason_custom)),
                    java.util.Arrays.stream(shadowOf(reasons).getItems()).map(CharSequence::toString).toList()); // on the way (STARTED): no "no passenger"
            shadowOf(reasons).clickOnItem(1);
            AlertDialog comment = dialogAfter(reasons);
            ((EditText) shadowOf(comment).getView()).setText("Flat tyre");
            comment.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AlertDialog fee = dialogAfter(comment);
            assertEquals(trip.app.getString(R.string.common_cancellation_fee_message, "0.75 USD"), shadowOf(fee).getMessage().toString()); // 5% of 15 USD
            fee.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppStart.await(() -> "CANCELLED_BY_DRIVER".equals(trip.server.state.order("driver-1", orderId).get("status")) && page.isFinishing());
            assertEquals("Flat tyre", trip.server.state.order("driver-1", orderId).get("cancelComment"));
            AppStart.await(() -> trip.server.state.balance("driver-1") == balance - 75);
        }
    }

    /** The alert the page shows after that one. */
    private static AlertDialog dialogAfter(AlertDialog before) throws Exception {
        AppStart.await(() -> ShadowAlertDialog.getLatestAlertDialog() != before && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The order page of the driver's order, opened from the recent jobs in the main page's menu. */
    private static Activity orderPage(TripFromBackend trip) throws Exception {
        trip.mainPage.findViewById(R.id.main_drawer_recent_jobs).performClick();
        TransactionsPresenter jobs = (TransactionsPresenter) AppStart.started(DriverRecentJobsActivity.class).screen;
        binding.ValueBinding list = ((TripListPresenter) ((CreditInfoFlow) jobs.getView()).presenter).tripList;
        AppStart.await(() -> list.sections.size() == 1);
        ((ViewGroup) list.view()).getChildAt(1).performClick();
        return AppStart.started(DriverRecentOrderActivity.class);
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
