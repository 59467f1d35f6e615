package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import api.BalanceDirection;
import api.ChargeKind;
import api.TimingEntry;
import app.dispatch3.DriverSessionPresenter;
import app.dispatch5.MainScreenFactory;
import app.orders.model.OrderKey;
import app.orders.model.TransactionType;
import app.wallet.event.TransactionsEventKind;
import app.wallet.event.TransactionsPage;
import com.lanviren.taxi.driver.DriverApp;
import core.BaseEvent;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import model.TransactionsEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A6.4: the credit history shows the session's transactions by day, each typed by its category and direction. */
@RunWith(RobolectricTestRunner.class)
public class TransactionsPresenterTest {
    private static final long DAY = 86_400_000L;

    private static TimingEntry entry(ChargeKind category, BalanceDirection direction, long time) {
        TimingEntry entry = new TimingEntry();
        entry.category = category;
        entry.direction = direction;
        entry.timestamp = time;
        entry.value = 500L;
        entry.generation = 3L;
        return entry;
    }

    @Test
    public void sessionTransactionsAreGroupedByDayAndTyped() throws Exception {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        DriverSessionPresenter session = new DriverSessionPresenter(Schedulers.trampoline());
        session.tariffOptions = app.component;
        TransactionsEvent batch = new TransactionsEvent();
        batch.transactions = new ArrayList<>(List.of(entry(ChargeKind.TOP_UP, BalanceDirection.CREDIT, 10 * DAY),
                entry(ChargeKind.ORDER_CHARGE, BalanceDirection.DEBIT, 12 * DAY + 1000)));
        session.handleMessage(batch).test().assertComplete();

        TransactionsPresenter history = (TransactionsPresenter) new MainScreenFactory(app.component.getScreenContext(), 24).get();
        history.onStart();

        Field pending = screen.Screen.class.getDeclaredField("pendingCommands");
        pending.setAccessible(true);
        List<BaseEvent> commands = (List<BaseEvent>) pending.get(history);
        BaseEvent command = commands.get(commands.size() - 1);
        assertEquals(TransactionsEventKind.SHOW_PAGE, command.kind);
        TransactionsPage shown = (TransactionsPage) command.payload;
        assertTrue(shown.hasItems);
        List<List<?>> days = new ArrayList<>((java.util.Collection<List<?>>) shown.byMonth.values());
        assertEquals(2, days.size());
        // Newest first; the top-up is typed from its category, the order charge is a payment.
        assertEquals(TransactionType.PAYMENT, ((OrderKey) days.get(0).get(0)).type);
        assertEquals(TransactionType.TOP_UP, ((OrderKey) days.get(1).get(0)).type);
        assertEquals(3L, history.currentGeneration);
    }
}
