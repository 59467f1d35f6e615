package app.orders2;

import static org.junit.Assert.assertEquals;

import app.driver.credit.CreditInfoFlow;
import app.screen.factory.ActivityLauncher;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverRecentJobsActivity;
import trips.TripListPresenter;
import com.lanviren.taxi.driver.view.DriverRecentOrderActivity;
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;
import orders.Order;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import app.connection.ConnectionManager;
import app.network.EndpointRegistry;
import app.dispatch3.DriverSessionPresenter;
import app.dispatch5.MainScreenFactory;
import app.screen.factory.ScreenContext;
import messages.RequestBuilder;
import cache.GroupedItems;
import com.lanviren.taxi.driver.DriverApp;
import io.reactivex.rxjava3.observers.TestObserver;
import java.util.TimeZone;
import java.util.TreeMap;
import model.Money;
import orders.OrderItem;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import protocol.Message;
import settings.SettingChange;

/** A6.3: the job history asks the latest generation of orders on start, opens a picked order (A6.5) and regroups its days on a time-zone change. */
@RunWith(RobolectricTestRunner.class)
public class TransactionsPresenterJobsTest {
    private final TimeZone zone = TimeZone.getDefault();
    private final DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
    private DriverRecentJobsActivity page;

    /** Opens the job history the way the side menu does, in the activity the navigator starts. */
    private TransactionsPresenter jobs() {
        Robolectric.buildActivity(DriverLauncherActivity.class).setup();
        ScreenContext screens = app.component.getScreenContext();
        screens.launch(null, new MainScreenFactory(screens, 8), new ActivityLauncher(screens, 12)).start();
        page = Robolectric.buildActivity(DriverRecentJobsActivity.class, Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
        return (TransactionsPresenter) page.screen;
    }

    private static OrderItem job(String id, long time) {
        return new OrderItem() {
            @Override public Long getTimestamp() { return time; }
            @Override public Money getId() { return Money.parse(id); }
        };
    }

    @Test
    public void startListsTheStandInsPastOrders() throws Exception {
        backend.BackendServer server = com.lanviren.taxi.driver.AppStart.backend();
        try {
            java.util.Map<String, Object> offer = server.createOffer(backend.Json.object("latitude", 59.43, "longitude", 24.75),
                    backend.Json.object("latitude", 59.44, "longitude", 24.76), 1500, "USD", "economy", 60);
            String id = (String) server.state.answerOffer("driver-1", (String) offer.get("id"), true).get("id");
            server.state.updateOrderStatus("driver-1", id, "ARRIVED");
            server.state.updateOrderStatus("driver-1", id, "FINISHED_PAID");
            com.lanviren.taxi.driver.AppStart.knownDriver();
            ConnectionManager connection = (ConnectionManager) DriverSessionPresenter.current().channel;
            TestObserver<Message> sent = connection.outgoing.test();
            ScreenContext screens = app.component.getScreenContext();
            screens.launch(null, new MainScreenFactory(screens, 8), new ActivityLauncher(screens, 12)).start();
            page = Robolectric.buildActivity(DriverRecentJobsActivity.class, Shadows.shadowOf(app).getNextStartedActivity()).setup().get();

            RequestBuilder request = (RequestBuilder) sent.values().get(0);
            assertEquals("orders", request.name);
            binding.ValueBinding list = ((TripListPresenter) ((CreditInfoFlow) ((TransactionsPresenter) page.screen).getView()).presenter).tripList;
            com.lanviren.taxi.driver.AppStart.await(() -> list.sections.size() == 1);
            Order order = (Order) ((mappers.TripItemMapper.TripRow) ((java.util.List<?>) ((app.util.KeyedValue) list.sections.get(0)).value).get(0)).trip;
            assertEquals(Money.parse(id), order.getId());
            assertEquals(domain.OrderStatus.FINISHED_PAID, order.getStatus());
            assertEquals(Long.valueOf(1500), order.details().fare);
            assertEquals("FINISHED_PAID  15 USD", ((android.widget.TextView) ((android.view.ViewGroup) list.view()).getChildAt(1)).getText().toString());

            list.tripClicks.onNext(((java.util.List<?>) ((app.util.KeyedValue) list.sections.get(0)).value).get(0)); // A6.5: the picked job's page
            DriverRecentOrderActivity opened = Robolectric.buildActivity(DriverRecentOrderActivity.class, Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
            assertEquals(Long.valueOf(1500), ((orderview.OrderView) opened.screen.view).shownCost().value);
        } finally {
            server.close();
            System.clearProperty(EndpointRegistry.SETTING);
        }
    }

    /** A6.3 with no finished trip: the list has no row, not even "show more", and the page says there are no jobs. */
    @Test
    public void noPastOrdersShowTheEmptyText() throws Exception {
        backend.BackendServer server = com.lanviren.taxi.driver.AppStart.backend();
        try {
            com.lanviren.taxi.driver.AppStart.knownDriver();
            ScreenContext screens = app.component.getScreenContext();
            screens.launch(null, new MainScreenFactory(screens, 8), new ActivityLauncher(screens, 12)).start();
            page = Robolectric.buildActivity(DriverRecentJobsActivity.class, Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
            android.widget.TextView empty = page.findViewById(R.id.trip_list_empty);
            com.lanviren.taxi.driver.AppStart.await(() -> ((TransactionsPresenter) page.screen).pendingLoad.isDisposed() && empty.isShown());
            assertEquals("No jobs yet", empty.getText().toString());
            assertEquals(0, ((android.view.ViewGroup) page.findViewById(R.id.trip_list_items)).getChildCount());
        } finally {
            server.close();
            System.clearProperty(EndpointRegistry.SETTING);
        }
    }

    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void timeZoneChangeRegroupsTheDays() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        TransactionsPresenter presenter = jobs();
        GroupedItems days = (GroupedItems) presenter.transactionCache;
        days.add(job("1", 1_767_229_200_000L)); // 2026-01-01 01:00 UTC
        days.add(job("2", 1_767_308_400_000L)); // 2026-01-01 23:00 UTC
        assertEquals(1, ((TreeMap<?, ?>) days.groups).size());

        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tashkent"));
        presenter.onTimezoneChanged(SettingChange.TIMEZONE);

        assertEquals(2, ((TripListPresenter) ((CreditInfoFlow) presenter.getView()).presenter).tripList.sections.size());
    }
}
