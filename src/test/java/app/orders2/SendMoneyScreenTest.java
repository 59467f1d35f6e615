package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.network.EndpointRegistry;
import app.screen.factory.ScreenRouter;
import backend.BackendServer;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.account.transfer.DriverSendCreditActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The found recipient's row tapped in the credit page's Transfer search opens the send money page; the typed amount and note, Send: the money moves on the backend and the thanks dialog shows, or the backend's refusal. */
@RunWith(RobolectricTestRunner.class)
public class SendMoneyScreenTest {
    private BackendServer server;

    @Before public void startBackend() throws Exception {
        server = AppStart.backend();
        server.state.addTransaction("driver-1", "TOP_UP", 60000, null);
    }

    @After public void stopBackend() {
        server.close();
        System.clearProperty(EndpointRegistry.SETTING);
        app.state.DriverState.current().clear();   // the session's contacts stay in the process-wide state
    }

    /** The send money page open last. */
    private android.app.Activity page;

    /** From the start: the side menu's credit item, Transfer, a phone typed in the search, the found driver's row tapped. */
    private SendMoneyScreen open() throws Exception {
        PaymentPresenterTest.open();
        PaymentPresenterTest.page.findViewById(R.id.driver_credit_info_transfer_button).performClick();
        android.app.Activity search = AppStart.next();
        assertEquals(search.getString(R.string.text_search_title), search.<android.widget.TextView>findViewById(R.id.title).getText().toString());
        search.<android.widget.TextView>findViewById(R.id.input).setText("000000000");   // both drivers' phones: the driver is left out
        android.view.ViewGroup results = search.findViewById(R.id.results);
        AppStart.await(() -> results.getChildCount() == 1);
        assertEquals("Bea Driver (+10000000002)", ((android.widget.TextView) results.getChildAt(0)).getText().toString());
        results.getChildAt(0).performClick();
        page = AppStart.next();
        assertTrue(page instanceof DriverSendCreditActivity);
        return (SendMoneyScreen) ScreenRouter.top();
    }

    /** Types the amount and a note on the send money page and taps Send. */
    private void send(SendMoneyScreen screen, String amount) {
        page.<android.widget.TextView>findViewById(R.id.amount_input).setText(amount);
        page.<android.widget.TextView>findViewById(R.id.notes_field).setText("fuel");
        page.findViewById(R.id.send_button).performClick();
    }

    @Test
    public void aTransferMovesMoneyOnTheBackendAndShowsSuccess() throws Exception {
        send(open(), "5");
        // The driver sees the thanks dialog with the amount and the recipient; Send stays off, the progress gone.
        AppStart.await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        android.app.AlertDialog done = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(page.findViewById(R.id.send_button).isEnabled());
        assertEquals(android.view.View.GONE, page.findViewById(R.id.loading_view).getVisibility());
        assertTrue(String.valueOf(org.robolectric.Shadows.shadowOf(done).getTitle()), String.valueOf(org.robolectric.Shadows.shadowOf(done).getTitle()).endsWith("\r\n5 USD"));
        assertEquals("Bea Driver\r\n+10000000002", String.valueOf(org.robolectric.Shadows.shadowOf(done).getMessage()));
        assertEquals(59500L, server.state.balance("driver-1"));
        assertEquals(500L, server.state.balance("driver-2"));
        assertTrue(((String) server.state.transactions("driver-2").get(0).get("kind")).equals("TRANSFER"));
    }

    @Test
    public void theBackendsRefusalsAreShownAndMoveNothing() throws Exception {
        SendMoneyScreen screen = open();
        send(screen, "500.01");
        assertEquals(page.getString(R.string.screen_payment_limit_text), failure());
        server.state.addTransaction("driver-1", "ORDER_CHARGE", -59000, null);
        send(screen, "15");   // over the 1000 left
        assertEquals(page.getString(R.string.screen_payment_declined_text), failure());
        assertTrue(page.findViewById(R.id.send_button).isEnabled());
        assertEquals(android.view.View.GONE, page.findViewById(R.id.loading_view).getVisibility());
        assertEquals(1000L, server.state.balance("driver-1"));
        assertEquals(0L, server.state.balance("driver-2"));
    }

    /** The message of the "Payment failed" dialog showing now, which the driver closes. */
    private String failure() throws Exception {
        AppStart.await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());
        android.app.AlertDialog shown = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(page.getString(R.string.screen_payment_failed_title), String.valueOf(org.robolectric.Shadows.shadowOf(shown).getTitle()));
        shown.dismiss();
        return String.valueOf(org.robolectric.Shadows.shadowOf(shown).getMessage());
    }
}
