package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.network.EndpointRegistry;
import app.screen.factory.ScreenRouter;
import backend.BackendServer;
import com.lanviren.taxi.driver.AppStart;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.account.transfer.DriverSendCreditActivity;
import core.BaseEvent;
import events.ApprovalEvent;
import events.PaymentAction;
import events.SearchAction;
import events.SettingsEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import jobs.SearchRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A8.13: a recipient picked in the credit page's Transfer search opens the send money page; Send moves the money on the backend and shows success, or the backend's refusal. */
@RunWith(RobolectricTestRunner.class)
public class SendMoneyScreenTest {
    private BackendServer server;
    private final List<String> sent = new ArrayList<>();

    @Before public void startBackend() throws Exception {
        server = AppStart.backend();
        server.state.addTransaction("driver-1", "TOP_UP", 60000, null);
    }

    @After public void stopBackend() {
        server.close();
        System.clearProperty(EndpointRegistry.SETTING);
        app.state.DriverState.current().clear();   // the session's contacts stay in the process-wide state
    }

    /** From the start: the side menu's credit item, Transfer, a phone search, the found driver picked. */
    private SendMoneyScreen open() throws Exception {
        PaymentPresenterTest.open(new ArrayList<>());
        PaymentPresenterTest.page.findViewById(R.id.driver_credit_info_transfer_button).performClick();
        AppStart.next();
        SearchViewModel search = (SearchViewModel) ScreenRouter.top();
        List<Object> found = new ArrayList<>();
        BiFunction searchFactory = search.initializer;
        search.initializer = (type, arg) -> { if ("SHOW_RECIPIENTS".equals(String.valueOf(type))) found.addAll((List) arg); return (BaseEvent) searchFactory.apply(type, arg); };
        search.onEvent(new SettingsEvent(SearchAction.CHANGE_SEARCH_QUERY, "0000000002"));
        search.onEvent(new SettingsEvent(SearchAction.SELECT_RECIPIENT, new SearchRequest(found.get(0))));
        assertTrue(AppStart.next() instanceof DriverSendCreditActivity);
        SendMoneyScreen screen = (SendMoneyScreen) ScreenRouter.top();
        BiFunction factory = screen.initializer;
        screen.initializer = (type, arg) -> { sent.add(type + "=" + arg); return (BaseEvent) factory.apply(type, arg); };
        return screen;
    }

    private void send(SendMoneyScreen screen, long amount) {
        sent.clear();
        screen.onEvent(new ApprovalEvent(PaymentAction.CHANGE_AMOUNT, amount));
        screen.onEvent(new ApprovalEvent(PaymentAction.CHANGE_NOTES, "fuel"));
        screen.onEvent(new ApprovalEvent(PaymentAction.SEND, null));
    }

    @Test
    public void aTransferMovesMoneyOnTheBackendAndShowsSuccess() throws Exception {
        send(open(), 500L);
        assertTrue(sent.toString(), sent.get(sent.size() - 3).startsWith("SHOW_SUCCESS_STATUS="));
        assertEquals(List.of("ENABLE_SEND=false", "SHOW_PROGRESS=false"), sent.subList(sent.size() - 2, sent.size()));
        assertEquals(59500L, server.state.balance("driver-1"));
        assertEquals(500L, server.state.balance("driver-2"));
        assertTrue(((String) server.state.transactions("driver-2").get(0).get("kind")).equals("TRANSFER"));
    }

    @Test
    public void theBackendsRefusalsAreShownAndMoveNothing() throws Exception {
        SendMoneyScreen screen = open();
        send(screen, 50001L);
        assertTrue(sent.toString(), sent.contains("SHOW_ERROR_STATUS=LIMIT_EXCEEDED"));
        server.state.addTransaction("driver-1", "ORDER_CHARGE", -59000, null);
        send(screen, 1500L);   // over the 1000 left
        assertTrue(sent.contains("SHOW_ERROR_STATUS=DECLINED"));
        assertEquals(List.of("ENABLE_SEND=true", "SHOW_PROGRESS=false"), sent.subList(sent.size() - 2, sent.size()));
        assertEquals(1000L, server.state.balance("driver-1"));
        assertEquals(0L, server.state.balance("driver-2"));
    }
}
