package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.dispatch3.DriverSessionPresenter;
import app.dispatch5.MainScreenFactory;
import com.lanviren.taxi.driver.DriverApp;
import core.BaseEvent;
import events.SearchAction;
import events.SettingsEvent;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import jobs.SearchRequest;
import model.Account;
import model.Money;
import app.network.EndpointRegistry;
import backend.BackendServer;
import model.DriverState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import recipients.Recipient;
import settings.SettingsStore;

/** A8.12: a typed phone query finds the matching recipients on the backend (not the driver), and a pick closes the search. */
@RunWith(RobolectricTestRunner.class)
public class SearchViewModelTest {
    private BackendServer server;

    @Before public void startBackend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(EndpointRegistry.SETTING, server.webSocketUrl());
    }

    @After public void stopBackend() {
        server.close();
        System.clearProperty(EndpointRegistry.SETTING);
    }

    @Test
    public void findsRecipientsByPhoneAndClosesOnPick() {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        DriverSessionPresenter session = new DriverSessionPresenter(Schedulers.trampoline());
        session.tariffOptions = app.component;
        session.driverInfo = new DriverState();   // the signed-in driver (message 144)
        session.driverInfo.id = "driver-1";
        ((Account) SettingsStore.of(app.appContext).account).channel = Money.parse("driver-1");

        SearchViewModel screen = (SearchViewModel) new MainScreenFactory(app.component.getScreenContext(), 18).get();
        List<String> sent = new ArrayList<>();
        BiFunction factory = screen.initializer;
        screen.initializer = (type, arg) -> { sent.add(type + "=" + arg); return (BaseEvent) factory.apply(type, arg); };
        screen.initialize();
        screen.onResume();
        sent.clear();
        screen.onEvent(new SettingsEvent(SearchAction.CHANGE_SEARCH_QUERY, "000000000"));   // both drivers' phones: the driver is left out
        screen.onEvent(new SettingsEvent(SearchAction.CHANGE_SEARCH_QUERY, " 000000000 "));   // same query: no second search
        assertEquals(List.of("SHOW_PROGRESS=true", "SHOW_RECIPIENTS=[Bea Driver (+10000000002)]", "SHOW_EMPTY_LIST_PLACEHOLDER=false", "SHOW_PROGRESS=false"), sent);

        sent.clear();
        screen.onEvent(new SettingsEvent(SearchAction.CHANGE_SEARCH_QUERY, "555"));
        assertTrue(sent.contains("SHOW_EMPTY_LIST_PLACEHOLDER=true"));

        screen.onEvent(new SettingsEvent(SearchAction.SELECT_RECIPIENT, new SearchRequest(new Recipient(Money.parse("driver-2"), "Bea Driver", "+10000000002", "CD-456-E"))));
        assertTrue(screen.destroyed);
    }
}
