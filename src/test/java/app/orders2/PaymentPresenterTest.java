package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import app.screen.factory.ScreenRouter;
import backend.BackendServer;
import android.widget.TextView;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverEnterAmountActivity;
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The credit page (opened from the side menu after the start) shows the backend's balance and the credit sections; Top
 * up with no top-up method says "credit in office"; a payout the backend has not paid yet holds the Payout row; its transaction history loads the older entries from the backend at the
 * list's end, each row with its type's icon, sign and tone under its month's header. The side menu's floating button row opens the payments page (MainMenuScreen item 1). (Top up's top-up page and methods picker: TopUpPresenterTest; Transfer: SearchViewModelTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentPresenterTest {
    @Rule public final AppStart.Backend backend = new AppStart.Backend();
    private BackendServer server;

    @Before public void startBackend() throws Exception {
        server = backend.server;
        server.state.addTransaction("driver-1", "TOP_UP", 2500, null);
    }

    /** The app started as the sample driver, and the credit page opened from the side menu. */
    static DriverCreditInfoActivity open() throws Exception {
        AppStart.knownDriver().findViewById(R.id.main_drawer_credit).performClick();   // the side menu's credit item
        page = (DriverCreditInfoActivity) AppStart.next();
        return page;
    }

    /** The credit page open last. */
    public static DriverCreditInfoActivity page;
    /** The top-up page topUp opened last. */
    static DriverEnterAmountActivity topUpPage;

    /** The texts of the rows the view group shows, once it shows some. */
    private static List<String> rows(ViewGroup list) throws Exception {
        AppStart.await(() -> list.getChildCount() > 0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void showsTheBalanceAndTheSections() throws Exception {
        open();
        assertEquals("25 USD", ((TextView) page.findViewById(R.id.driver_credit_info_balance_view)).getText().toString());
        assertEquals(List.of("Payment methods", "Payout", "Payout with Stripe", "Transaction history"), rows(page.findViewById(R.id.driver_credit_info_history_list)));
    }

    /** A driver paid in euros: the credit page shows the balance in EUR. */
    @Test
    public void aEuroDriversBalance() throws Exception {
        server.state.addDriver("driver-5", "Eve Driver", "+10000000005", "CAR", "JK-345-L", "EUR");
        server.state.setCredential("driver-5", "eve-key-5");
        server.state.setCompany("driver-5", "taxi-nord");
        server.state.addTransaction("driver-5", "TOP_UP", 3140, null);
        AppStart.launch("eve-key-5").findViewById(R.id.main_drawer_credit).performClick();
        assertEquals("31.40 EUR", ((TextView) AppStart.next().findViewById(R.id.driver_credit_info_balance_view)).getText().toString());
    }

    /** Taps the credit page's section row with that title. */
    public static void pick(int title) throws Exception {
        ViewGroup rows = page.findViewById(R.id.driver_credit_info_history_list);
        AppStart.await(() -> rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().equals(page.getString(title))) {
                rows.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + page.getString(title));
    }

    /** Top up on the credit page, and the top-up page it opens in its activity. */
    static TopUpPresenter topUp() {
        page.findViewById(R.id.driver_credit_info_top_up_button).performClick();
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(DriverEnterAmountActivity.class.getName(), next.getComponent().getClassName());
        topUpPage = Robolectric.buildActivity(DriverEnterAmountActivity.class, next).setup().get();
        return (TopUpPresenter) ScreenRouter.top();
    }

    @Test
    public void pendingPayoutsHoldThePayoutRowUntilTheyArePaidEvenWhileTheConnectionIsDown() throws Exception {
        String payout = server.requestPayout("driver-1", 1000);
        String later = server.requestPayout("driver-1", 500);
        open();
        ViewGroup rows = page.findViewById(R.id.driver_credit_info_history_list);
        AppStart.await(() -> rows.getChildCount() == 4);
        assertFalse(rows.getChildAt(1).isEnabled());   // Payout
        assertTrue(rows.getChildAt(0).isEnabled());

        server.payOut("driver-1", payout);
        TextView balance = page.findViewById(R.id.driver_credit_info_balance_view);
        AppStart.await(() -> "15 USD".equals(balance.getText().toString()));
        assertFalse(rows.getChildAt(1).isEnabled());   // the other is still pending
        // The other is paid while the backend is out of reach: the page learns it when the connection comes back.
        backend.server = server = AppStart.outOfReach(server, state -> state.payOut("driver-1", later));
        AppStart.await(() -> rows.getChildAt(1).isEnabled());
        AppStart.await(() -> "10 USD".equals(balance.getText().toString()));
    }

    @Test
    public void thePaymentsPageOpensFromTheSideMenu() throws Exception {
        server.state.addCard("driver-1", "p1");
        AppStart.knownDriver().findViewById(R.id.main_drawer_floating_button).performClick();
        com.lanviren.taxi.android.presentation.BaseActivity payments = AppStart.started(com.lanviren.taxi.driver.view.DriverFloatingButtonActivity.class);
        // The page's screen loads the driver's payments (the stand-in's cards) into its state.
        AppStart.await(() -> List.of("p1").equals(((ui.Screen) payments.screen.getView()).state.get(app.actions.PaymentAction.SHOW_PAYMENTS)));
        // Its views: the toolbar with the payments title, the description, the notifications button with its label.
        android.widget.Toolbar toolbar = payments.findViewById(R.id.payments_toolbar);
        assertEquals("Payments", toolbar.getTitle().toString());
        assertEquals("Your payment methods and wallet", ((TextView) payments.findViewById(R.id.payments_description)).getText().toString());
        assertEquals("Notifications", ((TextView) payments.findViewById(R.id.payments_notifications_label)).getText().toString());
        assertTrue(payments.findViewById(R.id.payments_notifications_button).performClick());
        // The toolbar's back icon closes the page.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(payments.isFinishing());
    }

    @Test
    public void topUpWithoutMethodsSendsToTheOffice() throws Exception {
        server.state.setTopUpMethods("driver-1");
        open();
        page.findViewById(R.id.driver_credit_info_top_up_button).performClick();
        // The driver reads the notice and closes it with OK.
        AppStart.await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        android.app.AlertDialog notice = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(page.getString(R.string.text_add_credit_in_office), Shadows.shadowOf(notice).getMessage().toString());
        android.widget.Button ok = notice.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
        assertEquals("OK", ok.getText().toString());
        ok.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(notice.isShowing());
    }

    @Test
    public void theHistoryLoadsTheOlderGenerationFromTheBackendAtTheListsEnd() throws Exception {
        server.state.startGeneration("driver-1");
        server.state.addTransaction("driver-1", "TOP_UP", 1000, null);
        server.state.addTransaction("driver-1", "COMMISSION", -450, "order-9");
        // An earlier run left the older generation's page unreadable on the device: it is dropped, the backend's is shown.
        android.content.SharedPreferences device = DriverApp.getInstance().getSharedPreferences("driver_app", android.content.Context.MODE_PRIVATE);
        device.edit().putString("driver_transactions_generation_0", "not a message").commit();
        open();
        pick(R.string.text_credit_section_transaction_history);
        com.lanviren.taxi.android.presentation.BaseActivity page = (com.lanviren.taxi.android.presentation.BaseActivity) AppStart.next();
        ViewGroup history = page.findViewById(R.id.transactions_url_codec);
        // Under this month's header, the newest generation's entries; the list's end on screen asks for more: the older
        // generation comes from the backend.
        AppStart.await(() -> history.getChildCount() == 4);
        List<String> shown = rows(history);
        assertFalse(device.contains("driver_transactions_generation_0"));
        assertEquals(new java.text.SimpleDateFormat("LLLL").format(new java.util.Date()), shown.get(0));   // this month's header
        assertEquals(List.of("-4.50 USD", "+10 USD", "+25 USD"), List.of(shown.get(1).split(" {2}")[0], shown.get(2).split(" {2}")[0], shown.get(3).split(" {2}")[0]));
        // Each row's icon and tone by its type: a top-up is a success, an order's charge keeps the normal tone.
        List<?> rows = ((app.util.ListSection) ((app.inappmessaging.ComponentHolder) ((app.wallet.flow.ScreenFlow) page.screen.view).view).transactionList.items.get(0)).rows;
        assertEquals("IC_ARROW_RIGHT_SMALL " + styles.StatusTone.NORMAL, ((app.inappmessaging.ItemRow) rows.get(0)).iconName + " " + ((app.inappmessaging.ItemRow) rows.get(0)).statusType);
        assertEquals("IC_PLUS_SMALL " + styles.StatusTone.SUCCESS, ((app.inappmessaging.ItemRow) rows.get(1)).iconName + " " + ((app.inappmessaging.ItemRow) rows.get(1)).statusType);
    }

    /** A generation a newer one replaced during the session is kept on the device, so the history shows it with the backend out of reach. */
    @Test
    public void anOlderGenerationTheSessionHadShowsWhileTheBackendIsOutOfReach() throws Exception {
        open();   // the session has the first generation (+25)
        server.state.startGeneration("driver-1");
        server.payOut("driver-1", server.requestPayout("driver-1", 1000));   // the second generation comes (265)
        TextView balance = page.findViewById(R.id.driver_credit_info_balance_view);
        AppStart.await(() -> "15 USD".equals(balance.getText().toString()));
        server.close();
        AppStart.await(() -> !DriverApp.getInstance().session.presenter.isConnected());
        pick(R.string.text_credit_section_transaction_history);
        com.lanviren.taxi.android.presentation.BaseActivity history = (com.lanviren.taxi.android.presentation.BaseActivity) AppStart.next();
        ViewGroup list = history.findViewById(R.id.transactions_url_codec);
        AppStart.await(() -> list.getChildCount() == 3);   // this month's header, the second generation's -10 and, from the device, the first's +25
        List<String> shown = rows(list);
        assertEquals(List.of("-10 USD", "+25 USD"), List.of(shown.get(1).split(" {2}")[0], shown.get(2).split(" {2}")[0]));
    }
}
