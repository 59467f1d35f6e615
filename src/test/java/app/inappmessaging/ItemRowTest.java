package app.inappmessaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.network.EndpointRegistry;
import app.util.ListSection;
import app.wallet.flow.ScreenFlow;
import backend.BackendServer;
import com.lanviren.taxi.android.presentation.BaseActivity;
import com.lanviren.taxi.android.presentation.TransactionsActivity;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import styles.StatusTone;

/** A11.6: the credit history (the credit page's Transaction history) shows each transaction as a row: icon by type, signed amount, tone by direction; A11.5: each month under its header. */
@RunWith(RobolectricTestRunner.class)
public class ItemRowTest {
    @Test
    public void creditHistoryRowsGetIconSignAndTone() throws Exception {
        BackendServer server = AppStart.backend();
        try {
            server.state.addTransaction("driver-1", "TOP_UP", 2500, null);
            server.state.addTransaction("driver-1", "COMMISSION", -450, "order-9");
            AppStart.knownDriver().findViewById(R.id.main_drawer_credit).performClick();
            BaseActivity credit = AppStart.started(DriverCreditInfoActivity.class);
            app.orders2.PaymentPresenterTest.page = (DriverCreditInfoActivity) credit;
            app.orders2.PaymentPresenterTest.pick(R.string.text_credit_section_transaction_history);
            BaseActivity history = AppStart.started(TransactionsActivity.class);
            List items = ((ComponentHolder) ((ScreenFlow) history.screen.view).view).transactionList.items;
            assertEquals(1, items.size()); // both transactions are this month's
            List<ItemRow> rows = ((ListSection) items.get(0)).rows;
            android.view.ViewGroup list = history.findViewById(R.id.transactions_url_codec);
            // A11.5: the section's header row shows its month, bound by the page's header binder (MultiTypeCallback).
            String month = ((HeaderRow) ((ListSection) items.get(0)).header).headerText;
            assertTrue(month, !month.isEmpty());
            assertEquals(month, shown(list, 0));
            ItemRow topUp = rows.stream().filter(row -> row.iconName.equals("IC_PLUS_SMALL")).findFirst().get();
            assertTrue(shown(list, 1 + rows.indexOf(topUp)), shown(list, 1 + rows.indexOf(topUp)).startsWith("+"));
            assertEquals(StatusTone.SUCCESS, topUp.statusType);
            ItemRow commission = rows.stream().filter(row -> row.iconName.equals("IC_ARROW_RIGHT_SMALL")).findFirst().get();
            assertTrue(shown(list, 1 + rows.indexOf(commission)), shown(list, 1 + rows.indexOf(commission)).startsWith("-"));
            assertEquals(StatusTone.NORMAL, commission.statusType); // an order's charge keeps the normal tone
        } finally {
            server.close();
            System.clearProperty(EndpointRegistry.SETTING);
        }
    }

    private static String shown(android.view.ViewGroup list, int index) {
        return ((android.widget.TextView) list.getChildAt(index)).getText().toString();
    }
}
