package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.protocol.OrderPoint;
import app.protocol.PayloadInfo;
import com.lanviren.taxi.driver.view.DriverRecentOrderActivity;
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;
import events.TripEvent;
import events.TripListAction;
import orders.Order;
import orders.OrderInfo;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import app.connection.AuthStorage;
import app.connection.ConnectionManager;
import app.connection.ConnectionState;
import app.core.PreferenceMigrator;
import app.dispatch3.DriverSessionPresenter;
import app.dispatch5.MainScreenFactory;
import app.screen.factory.ScreenContext;
import app.ui.binding.BoundView;
import messages.RequestBuilder;
import cache.GroupedItems;
import com.lanviren.taxi.driver.DriverApp;
import commands.JobsCommand;
import core.BaseEvent;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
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

/** A6.3: the job history asks the latest generation of orders on start, opens a picked order and regroups its days on a time-zone change. */
@RunWith(RobolectricTestRunner.class)
public class TransactionsPresenterJobsTest {
    private final List<BaseEvent> shown = new ArrayList<>();
    private final TimeZone zone = TimeZone.getDefault();

    private TransactionsPresenter jobs() {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        TransactionsPresenter presenter = (TransactionsPresenter) new MainScreenFactory(new ScreenContext(null, app.appContext, null), 8).get();
        presenter.view = new BoundView() {
            @Override public Observable<BaseEvent> bind() { return Observable.never(); }
            @Override public void reduce(BaseEvent command) { shown.add(command); }
        };
        return presenter;
    }

    private static OrderItem job(String id, long time) {
        return new OrderItem() {
            @Override public Long getTimestamp() { return time; }
            @Override public Money getId() { return Money.parse(id); }
        };
    }

    @Test
    public void startAsksTheLatestOrdersWithProgress() {
        DriverSessionPresenter session = new DriverSessionPresenter(Schedulers.trampoline());
        ConnectionManager connection = new ConnectionManager(new AuthStorage(new PreferenceMigrator(null)));
        connection.setState(ConnectionState.SignedIn);
        session.channel = connection;
        TestObserver<Message> sent = connection.outgoing.test();

        jobs().onStart();

        RequestBuilder request = (RequestBuilder) sent.values().get(0);
        assertEquals("orders", request.name);
        assertEquals("{\"generation\":-1}", request.payload);
        assertTrue(shown.stream().anyMatch(c -> c.type == JobsCommand.SHOW_PROGRESS && Boolean.TRUE.equals(c.payload)));
    }

    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void timeZoneChangeRegroupsTheDays() {
        new DriverSessionPresenter(Schedulers.trampoline());
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        TransactionsPresenter presenter = jobs();
        GroupedItems days = (GroupedItems) presenter.transactionCache;
        days.add(job("1", 1_767_229_200_000L)); // 2026-01-01 01:00 UTC
        days.add(job("2", 1_767_308_400_000L)); // 2026-01-01 23:00 UTC
        assertEquals(1, ((TreeMap<?, ?>) days.groups).size());

        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tashkent"));
        presenter.onTimezoneChanged(SettingChange.TIMEZONE);

        BaseEvent last = shown.get(shown.size() - 1);
        assertEquals(JobsCommand.SHOW_JOBS, last.type);
        assertEquals(2, ((TreeMap<?, ?>) last.payload).size());
    }

    @Test
    public void pickingAJobOpensItsOrder() {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(DriverLauncherActivity.class).setup();
        TransactionsPresenter presenter = jobs();
        presenter.interactor = app.component.getScreenContext();
        Order order = new Order(null, new PayloadInfo(new OrderPoint(new OrderInfo(Money.parse("9")), null), null, null, 1L, null, null, null, null));
        ((GroupedItems) presenter.transactionCache).add(order);

        presenter.onEvent(new TripEvent(TripListAction.SELECT_TRIP, Money.parse("9")));

        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(DriverRecentOrderActivity.class.getName(), started.getComponent().getClassName());
    }
}
