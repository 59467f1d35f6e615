/*
 * Runs the credit page's Stripe payout page under Robolectric against a local backend whose state
 * each test sets before opening the page. Every test reaches the page through open(), which reuses
 * PaymentPresenterTest's helpers, then waits on the page's title before checking anything else.
 * The title only settles once the backend's answer has arrived. tapStripeButton taps the Stripe
 * button and returns the progress dialog shown, so tests can check that it closes.
 */
package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.TextView;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The credit page's Stripe payout item opens the Stripe page (DriverStripeInfoActivity, its account number typed as digits), connected or not as the backend says; its "already have" button shows the notice, its back button closes it, and its Stripe button asks the backend for the contact manager's number under a progress. */
@RunWith(RobolectricTestRunner.class)
public class ModePresenterStripeConnectTest {
    /**
     * The rule supplies backend.server; each test changes its state before open(), so the page's
     * first load already sees it.
     */
    @Rule public final AppStart.Backend backend = new AppStart.Backend();

    @Test
    public void aConnectedAccountShowsConnectedAndAlreadyHaveShowsTheNoticeAndBackCloses() throws Exception {
        // Set before open(), so the page learns the connected state on its first request.
        backend.server.state.setStripeConnected("driver-1", true);
        Activity page = open();
        TextView title = page.findViewById(R.id.title_text);
        // The title is awaited first, since the views checked below change with the backend's
        // answer.
        AppStart.await(() -> page.getString(R.string.screen_connected_title).equals(title.getText().toString()));
        assertEquals(View.VISIBLE, page.findViewById(R.id.connected_text).getVisibility());
        assertEquals(page.getString(R.string.screen_stripe_connected_text), ((TextView) page.findViewById(R.id.connected_text)).getText().toString());
        DriverProfilePresenterSettingsTest.assertEveryShownButtonIsLabelled(page.getWindow().getDecorView());
        assertEquals(page.getString(R.string.screen_continue_action), ((TextView) page.findViewById(R.id.stripe_button)).getText().toString());
        page.findViewById(R.id.already_have_button).performClick();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());
        assertEquals(page.getString(R.string.screen_stripe_notice_title), Shadows.shadowOf(notice).getTitle().toString());
        notice.dismiss();
        page.findViewById(R.id.back_button).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void stripeButtonShowsAProgressUntilTheBackendAnswersAndCloses() throws Exception {
        Activity page = open();
        TextView title = page.findViewById(R.id.title_text);
        AppStart.await(() -> page.getString(R.string.screen_not_connected_title).equals(title.getText().toString()));
        // An account that is not connected gets GONE here, so the button takes no space at all.
        assertEquals(View.GONE, page.findViewById(R.id.already_have_button).getVisibility());
        assertTrue(page instanceof com.lanviren.taxi.driver.view.DriverStripeInfoActivity);
        assertEquals(android.text.InputType.TYPE_CLASS_NUMBER, ((android.widget.EditText) page.findViewById(R.id.driver_stripe_account_no)).getInputType());
        // The progress must be gone by the time the page finishes, which proves the backend's
        // answer closed it.
        Dialog progress = tapStripeButton(page);
        AppStart.await(page::isFinishing);
        assertFalse(progress.isShowing());
    }

    @Test
    public void withABlankContactNumberTheNoticeShowsAndThePageStays() throws Exception {
        // A contact number made only of a space; the test expects the notice, and the page must
        // stay open rather than finish.
        backend.server.state.setContacts(" ", null, null);
        java.util.List<Throwable> unhandled = new java.util.ArrayList<>(); // what would end the app on a device
        // RxJava's global handler catches errors that no subscriber handled; the list collects
        // them, and it must stay empty.
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(unhandled::add);
        try {
            Activity page = open();
            Dialog progress = tapStripeButton(page);
            AppStart.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
            assertFalse(progress.isShowing());
            assertFalse(page.isFinishing());
            assertEquals(java.util.List.of(), unhandled);
        } finally {
            // Resetting to null in the finally block restores RxJava's default handling for later
            // tests, even when an assertion failed.
            io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(null);
        }
    }

    /** The Stripe Connect page, opened from the side menu's credit page. */
    private static Activity open() throws Exception {
        // This sets PaymentPresenterTest.page, which pick reads, so these calls must run in this
        // order.
        PaymentPresenterTest.open();
        PaymentPresenterTest.pick(R.string.text_credit_section_payout_stripe);
        return AppStart.next();
    }

    /** Taps the page's Stripe button; returns the progress it showed. */
    private static Dialog tapStripeButton(Activity page) {
        page.findViewById(R.id.stripe_button).performClick();
        // Searches every dialog shown so far for the first ProgressDialog; orElseThrow fails the
        // test if the tap showed none.
        return ShadowDialog.getShownDialogs().stream().filter(ProgressDialog.class::isInstance).findFirst().orElseThrow();
    }
}
