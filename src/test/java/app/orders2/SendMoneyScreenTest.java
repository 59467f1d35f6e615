package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.network.EndpointRegistry;
import backend.BackendServer;
import app.dispatch3.DriverSessionPresenter;
import com.lanviren.taxi.driver.DriverApp;
import core.BaseEvent;
import events.ApprovalEvent;
import events.PaymentAction;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import model.CurrencyCode;
import model.DriverDetails;
import model.DriverProfile;
import model.DriverState;
import model.TariffListEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import transfer.TransferParams;
import transfer.TransferType;

/** A8.13: Send posts the amount and a comment through the app's transfer API to the backend and shows success, or the backend's refusal. */
@RunWith(RobolectricTestRunner.class)
public class SendMoneyScreenTest {
    private BackendServer server;

    @Before public void startBackend() throws Exception {
        server = BackendServer.start(0);
        server.state.addTransaction("driver-1", "TOP_UP", 60000, null);
        System.setProperty(EndpointRegistry.SETTING, server.webSocketUrl());
    }

    @After public void stopBackend() {
        server.close();
        System.clearProperty(EndpointRegistry.SETTING);
    }

    private List<String> send(long amount) {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        DriverSessionPresenter session = new DriverSessionPresenter(Schedulers.trampoline());
        session.tariffOptions = app.component;
        session.driverInfo = new DriverState();
        session.driverInfo.id = "driver-1";
        session.selectedTariffs = new TariffListEvent();
        DriverDetails me = new DriverDetails();
        me.owner = "Alex";
        me.localAccount = "LOC1";
        session.driverDetails = me;
        SendMoneyScreen screen = new SendMoneyScreen(app.appContext, new TransferParams("driver-2", "Bea", "DE12"), TransferType.LOCAL);
        List<String> sent = new ArrayList<>();
        BiFunction factory = screen.initializer;
        screen.initializer = (type, arg) -> { sent.add(type + "=" + arg); return (BaseEvent) factory.apply(type, arg); };
        screen.initialize();
        DriverProfile profile = new DriverProfile();
        profile.currency = CurrencyCode.USD;
        session.handleMessage(profile).test().assertComplete();   // the profile gives the currency
        screen.onEvent(new ApprovalEvent(PaymentAction.CHANGE_AMOUNT, amount));
        screen.onEvent(new ApprovalEvent(PaymentAction.CHANGE_NOTES, "fuel"));
        screen.onEvent(new ApprovalEvent(PaymentAction.SEND, null));
        return sent;
    }

    @Test
    public void aTransferMovesMoneyOnTheBackendAndShowsSuccess() {
        List<String> sent = send(500L);
        assertTrue(sent.get(sent.size() - 3).startsWith("SHOW_SUCCESS_STATUS="));
        assertEquals(List.of("ENABLE_SEND=false", "SHOW_PROGRESS=false"), sent.subList(sent.size() - 2, sent.size()));
        assertEquals(59500L, server.state.balance("driver-1"));
        assertEquals(500L, server.state.balance("driver-2"));
        assertTrue(((String) server.state.transactions("driver-2").get(0).get("kind")).equals("TRANSFER"));
    }

    @Test
    public void theBackendsRefusalsAreShownAndMoveNothing() {
        List<String> limit = send(50001L);
        assertTrue(limit.toString(), limit.contains("SHOW_ERROR_STATUS=LIMIT_EXCEEDED"));
        server.state.addTransaction("driver-1", "ORDER_CHARGE", -59000, null);
        List<String> declined = send(1500L);   // over the 1000 left
        assertTrue(declined.contains("SHOW_ERROR_STATUS=DECLINED"));
        assertEquals(List.of("ENABLE_SEND=true", "SHOW_PROGRESS=false"), declined.subList(declined.size() - 2, declined.size()));
        assertEquals(1000L, server.state.balance("driver-1"));
        assertEquals(0L, server.state.balance("driver-2"));
    }
}
