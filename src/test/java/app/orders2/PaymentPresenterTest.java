package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.dispatch3.DriverSessionPresenter;
import app.screen.factory.ScreenRouter;
import app.ui.command.FlaggedValue;
import app.util.KeyedValue;
import backend.BackendServer;
import android.widget.TextView;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverEnterAmountActivity;
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity;
import core.BaseEvent;
import domain.PaymentMethod2;
import entities.Request2;
import entities.RequestType;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import model.Amount;
import model.CurrencyCode;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * A8.1: the credit page (opened from the side menu after the start) shows the session's balance and the credit sections; Top
 * up runs the chain to the top-up page with the backend's method, currency and range, or says "credit in office".
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentPresenterTest {
    @Rule public final AppStart.Backend backend = new AppStart.Backend();
    private BackendServer server;

    @Before public void startBackend() throws Exception {
        server = backend.server;
        server.state.addTransaction("driver-1", "TOP_UP", 2500, null);
    }

    /** The app started as the sample driver (balance 25 USD), and the credit page opened from the side menu. */
    static PaymentPresenter open(List<String> sent) throws Exception {
        AppStart.knownDriver().findViewById(R.id.main_drawer_credit).performClick();   // the side menu's credit item
        PaymentPresenter screen = (PaymentPresenter) ScreenRouter.top();
        BiFunction factory = screen.initializer;
        screen.initializer = (type, arg) -> { sent.add(show(type, arg)); return (BaseEvent) factory.apply(type, arg); };
        page = (DriverCreditInfoActivity) AppStart.next();
        return screen;
    }

    /** The credit page open last. */
    static DriverCreditInfoActivity page;
    /** The top-up page topUp opened last. */
    static DriverEnterAmountActivity topUpPage;

    @Test
    public void showsTheBalanceAndSectionsAndTopUpOpensTheTopUpPage() throws Exception {
        server.state.setTopUpMethods("driver-1", "BY_MTN");
        List<String> sent = new ArrayList<>();
        PaymentPresenter screen = open(sent);
        assertEquals("25 USD", ((TextView) page.findViewById(R.id.driver_credit_info_balance_view)).getText().toString());

        TopUpPresenter topUp = topUp(screen);
        assertEquals(PaymentMethod2.BY_MTN, topUp.topUpArgs.method);
        assertEquals("USD", topUp.topUpArgs.user.value);
        assertEquals(new Amount(100000L, CurrencyCode.USD).toString(), String.valueOf(topUp.maxValue));
    }

    /** Taps the credit page's section row with that title. */
    static void pick(int title) throws Exception {
        android.view.ViewGroup rows = page.findViewById(R.id.driver_credit_info_history_list);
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
    static TopUpPresenter topUp(PaymentPresenter screen) {
        page.findViewById(R.id.driver_credit_info_top_up_button).performClick();
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(DriverEnterAmountActivity.class.getName(), next.getComponent().getClassName());
        topUpPage = Robolectric.buildActivity(DriverEnterAmountActivity.class, next).setup().get();
        return (TopUpPresenter) ScreenRouter.top();
    }

    @Test
    public void topUpWithoutMethodsSendsToTheOffice() throws Exception {
        server.state.setTopUpMethods("driver-1");
        List<String> sent = new ArrayList<>();
        PaymentPresenter screen = open(sent);
        sent.clear();
        page.findViewById(R.id.driver_credit_info_top_up_button).performClick();
        assertEquals(List.of("SHOW_ADD_CREDIT_IN_OFFICE_NOTIFICATION=null"), sent);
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
    public void aPendingPayoutHoldsThePayoutSection() throws Exception {
        List<String> sent = new ArrayList<>();
        open(sent);
        DriverSessionPresenter session = DriverSessionPresenter.current();
        sent.clear();
        session.requestUpdates.emit(new Request2("p1", RequestType.PAYOUT));
        assertEquals(List.of("SET_ITEMS=[PAYMENT_METHODS, PAYOUT (waits), PAYOUT_STRIPE, TRANSACTION_HISTORY]"), sent);
        session.requestUpdates.emit(new Request2("w1", RequestType.WASL));   // not a payout
        session.requestRemovals.emit("p1");
        assertEquals("SET_ITEMS=[PAYMENT_METHODS, PAYOUT, PAYOUT_STRIPE, TRANSACTION_HISTORY]", sent.get(sent.size() - 1));
    }

    /** The entries the history page holds, by amount (minor units), newest day first. */
    private static List<Long> shown(TransactionsPresenter history) {
        List<Long> amounts = new ArrayList<>();
        for (Object day : ((java.util.Map<?, ?>) history.transactionCache).values()) {
            for (Object entry : (List<?>) day) {
                amounts.add(((app.orders.model.OrderKey) entry).payee.value);
            }
        }
        return amounts;
    }

    @Test
    public void theHistoryLoadsTheOlderGenerationFromTheBackendAtTheListsEnd() throws Exception {
        server.state.startGeneration("driver-1");
        server.state.addTransaction("driver-1", "TOP_UP", 1000, null);
        open(new ArrayList<>());
        pick(R.string.text_credit_section_transaction_history);
        TransactionsPresenter history = (TransactionsPresenter) ScreenRouter.top();
        AppStart.next();
        // The list's end on screen asks for more: the older generation comes from the backend.
        AppStart.await(() -> shown(history).size() > 1);
        assertEquals(List.of(1000L, 2500L), shown(history));
    }

    @Test
    public void topUpWithTwoMethodsOpensThePickerAndGoesOnWithThePickedOne() throws Exception {
        server.state.setTopUpMethods("driver-1", "BY_MTN", "BY_CARD");
        PaymentPresenter screen = open(new ArrayList<>());
        page.findViewById(R.id.driver_credit_info_top_up_button).performClick();
        android.view.ViewGroup methods = AppStart.next().findViewById(R.id.select_top_up_method_list);
        assertEquals(2, methods.getChildCount());
        assertEquals("Card", ((TextView) methods.getChildAt(1)).getText().toString());
        methods.getChildAt(1).performClick();
        AppStart.await(() -> ScreenRouter.top() instanceof TopUpPresenter);
        assertEquals(PaymentMethod2.BY_CARD, ((TopUpPresenter) ScreenRouter.top()).topUpArgs.method);
    }

    private static String show(Object type, Object arg) {
        if (!(arg instanceof List)) {
            return type + "=" + arg;
        }
        return type + "=" + ((List<?>) arg).stream().map(item -> {
            FlaggedValue section = (FlaggedValue) ((KeyedValue<?, ?>) item).value;
            return section.value + (section.enabled ? "" : " (waits)");
        }).toList();
    }
}
