package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import api.TimingEntry;
import app.dispatch3.DriverSessionPresenter;
import app.dispatch5.MainScreenFactory;
import com.lanviren.taxi.driver.DriverApp;
import core.BaseEvent;
import events.WalletAction;
import events.WalletEvent;
import entities.Request2;
import entities.RequestType;
import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import model.CurrencyCode;
import model.DriverProfile;
import model.TransactionsEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A8.1: the balance screen shows the session's balance from the transactions and keeps its payout requests; Top up without top-up methods says "credit in office". */
@RunWith(RobolectricTestRunner.class)
public class PaymentPresenterTest {
    private static PaymentPresenter open(DriverSessionPresenter session) {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        session.tariffOptions = app.component;
        DriverProfile profile = new DriverProfile();
        profile.currency = CurrencyCode.USD;
        session.driverProfile = profile;
        return (PaymentPresenter) new MainScreenFactory(app.component.getScreenContext(), 13).get();
    }

    @Test
    public void showsTheBalanceAndTopUpWithoutMethodsSendsToTheOffice() {
        DriverSessionPresenter session = new DriverSessionPresenter(Schedulers.trampoline());
        PaymentPresenter screen = open(session);
        List<String> sent = new ArrayList<>();
        BiFunction factory = screen.initializer;
        screen.initializer = (type, arg) -> { sent.add(type + "=" + arg); return (BaseEvent) factory.apply(type, arg); };

        TimingEntry last = new TimingEntry();
        last.generation = 1L;
        last.timestamp = 1000L;
        last.amount = 2500L;
        last.currency = CurrencyCode.USD;
        TransactionsEvent batch = new TransactionsEvent();
        batch.transactions = new ArrayList<>(List.of(last));
        session.handleMessage(batch).test().assertComplete();
        assertEquals(List.of("SET_BALANCE=Amount(value=2500, currency=USD)"), sent);

        sent.clear();
        screen.onEvent(new WalletEvent(WalletAction.TOP_UP, null));
        assertEquals(List.of("SHOW_ADD_CREDIT_IN_OFFICE_NOTIFICATION=null"), sent);
    }

    @Test
    public void keepsTheSessionsPayoutRequestsOnly() {
        DriverSessionPresenter session = new DriverSessionPresenter(Schedulers.trampoline());
        PaymentPresenter screen = open(session);
        TestObserver<List<Request2>> payouts = screen.payoutStore.changes.test();
        session.requestUpdates.emit(new Request2("p1", RequestType.PAYOUT));
        session.requestUpdates.emit(new Request2("w1", RequestType.WASL));
        session.requestRemovals.emit("unknown");
        payouts.assertValueCount(2);   // the current list, then the payout: the other request and the unknown id change nothing
        assertEquals(List.of("p1"), payouts.values().get(1).stream().map(r -> r.id).toList());
        session.requestRemovals.emit("p1");
        payouts.assertValueCount(3);
        assertTrue(payouts.values().get(2).isEmpty());
    }
}
