package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import api.TimingEntry;
import app.dispatch3.DriverSessionPresenter;
import app.dispatch5.MainScreenFactory;
import app.network.EndpointRegistry;
import app.screen.factory.ActivityLauncher;
import app.screen.factory.ScreenContext;
import app.screen.factory.ScreenRouter;
import app.ui.command.FlaggedValue;
import app.util.KeyedValue;
import backend.BackendServer;
import com.lanviren.taxi.driver.DriverApp;
import com.lanviren.taxi.driver.view.DriverEnterAmountActivity;
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivity;
import core.BaseEvent;
import domain.PaymentMethod2;
import events.WalletAction;
import events.WalletEvent;
import entities.Request2;
import entities.RequestType;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import model.Amount;
import model.CurrencyCode;
import model.DriverProfile;
import model.DriverState;
import model.TariffListEvent;
import model.TransactionsEvent;
import navigation.PendingNavigation;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * A8.1: the credit page (opened as the side menu opens it) shows the session's balance and the credit sections; Top
 * up runs the chain to the top-up page with the backend's method, currency and range, or says "credit in office".
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentPresenterTest {
    private BackendServer server;

    @Before public void startBackend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(EndpointRegistry.SETTING, server.webSocketUrl());
    }

    @After public void stopBackend() {
        server.close();
        System.clearProperty(EndpointRegistry.SETTING);
    }

    /** The session signed in as driver-1 with its profile, the credit page opened as the menu opens it, then the balance (25 USD) arrives. */
    static PaymentPresenter open(List<String> sent) {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        DriverSessionPresenter session = new DriverSessionPresenter(Schedulers.trampoline());
        session.tariffOptions = app.component;
        session.driverInfo = new DriverState();
        session.driverInfo.id = "driver-1";
        session.selectedTariffs = new TariffListEvent();
        DriverProfile profile = new DriverProfile();
        profile.currency = CurrencyCode.USD;
        session.handleMessage(profile).test().assertComplete();

        ScreenContext screens = app.component.getScreenContext();
        screens.navigator.launch(null, new MainScreenFactory(screens, 13), new ActivityLauncher(screens, 20)).start();
        int id = ((PendingNavigation) app.navigator.pendingNavigations.getLast()).controllerId;
        PaymentPresenter screen = (PaymentPresenter) ScreenRouter.find(id);
        BiFunction factory = screen.initializer;
        screen.initializer = (type, arg) -> { sent.add(show(type, arg)); return (BaseEvent) factory.apply(type, arg); };
        Robolectric.buildActivity(DriverCreditInfoActivity.class, new Intent(app, DriverCreditInfoActivity.class).putExtra("controller_id", id)).setup();

        TimingEntry last = new TimingEntry();
        last.generation = 1L;
        last.amount = 2500L;
        last.currency = CurrencyCode.USD;
        TransactionsEvent batch = new TransactionsEvent();
        batch.transactions = new ArrayList<>(List.of(last));
        session.handleMessage(batch).test().assertComplete();
        return screen;
    }

    @Test
    public void showsTheBalanceAndSectionsAndTopUpOpensTheTopUpPage() {
        server.state.setTopUpMethods("driver-1", "BY_MTN");
        List<String> sent = new ArrayList<>();
        PaymentPresenter screen = open(sent);
        assertEquals(List.of("SET_BALANCE=Amount(value=2500, currency=USD)"), sent);

        TopUpPresenter topUp = topUp(screen);
        assertEquals(PaymentMethod2.BY_MTN, topUp.topUpArgs.method);
        assertEquals("USD", topUp.topUpArgs.user.value);
        assertEquals(new Amount(100000L, CurrencyCode.USD).toString(), String.valueOf(topUp.maxValue));
    }

    /** Top up on the credit page, and the top-up page it opens in its activity. */
    static TopUpPresenter topUp(PaymentPresenter screen) {
        screen.onEvent(new WalletEvent(WalletAction.TOP_UP, null));
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(DriverEnterAmountActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(DriverEnterAmountActivity.class, next).setup();
        return (TopUpPresenter) ScreenRouter.top();
    }

    @Test
    public void topUpWithoutMethodsSendsToTheOffice() {
        server.state.setTopUpMethods("driver-1");
        List<String> sent = new ArrayList<>();
        PaymentPresenter screen = open(sent);
        sent.clear();
        screen.onEvent(new WalletEvent(WalletAction.TOP_UP, null));
        assertEquals(List.of("SHOW_ADD_CREDIT_IN_OFFICE_NOTIFICATION=null"), sent);
    }

    @Test
    public void aPendingPayoutHoldsThePayoutSection() {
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
