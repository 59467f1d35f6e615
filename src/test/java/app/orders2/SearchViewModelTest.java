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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import recipients.Recipient;
import repository.RecipientRepository;
import settings.SettingsStore;

/** A8.12: a typed phone query finds the matching recipients (not the driver), and a pick closes the search. */
@RunWith(RobolectricTestRunner.class)
public class SearchViewModelTest {
    @Test
    public void findsRecipientsByPhoneAndClosesOnPick() {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        new DriverSessionPresenter(Schedulers.trampoline()).tariffOptions = app.component;
        ((Account) SettingsStore.of(app.appContext).account).channel = Money.parse("d1");
        RecipientRepository recipients = (RecipientRepository) app.component.driverSearchProvider.get();
        Recipient ann = new Recipient(Money.parse("d2"), "Ann", "+4912345", "B-AB 1");
        recipients.api.add(ann);
        recipients.api.add(new Recipient(Money.parse("d3"), "Bob", "+4999999", "B-CD 2"));
        recipients.api.add(new Recipient(Money.parse("d1"), "Me", "+491239", "B-X 1"));

        SearchViewModel screen = (SearchViewModel) new MainScreenFactory(app.component.getScreenContext(), 18).get();
        List<String> sent = new ArrayList<>();
        BiFunction factory = screen.initializer;
        screen.initializer = (type, arg) -> { sent.add(type + "=" + arg); return (BaseEvent) factory.apply(type, arg); };
        screen.initialize();
        screen.onResume();
        sent.clear();
        screen.onEvent(new SettingsEvent(SearchAction.CHANGE_SEARCH_QUERY, "123"));
        screen.onEvent(new SettingsEvent(SearchAction.CHANGE_SEARCH_QUERY, " 123 "));   // same query: no second search
        assertEquals(List.of("SHOW_PROGRESS=true", "SHOW_RECIPIENTS=[Ann (+4912345)]", "SHOW_EMPTY_LIST_PLACEHOLDER=false", "SHOW_PROGRESS=false"), sent);

        screen.onEvent(new SettingsEvent(SearchAction.SELECT_RECIPIENT, new SearchRequest(ann)));
        assertTrue(screen.destroyed);
    }
}
