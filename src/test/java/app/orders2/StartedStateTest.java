package app.orders2;

import static org.junit.Assert.assertEquals;

import app.dispatch3.DriverSessionPresenter;
import app.factory2.ObjectFactory;
import app.logging.Logger;
import app.model.Location;
import app.protocol.OrderPoint;
import app.protocol.PayloadInfo;
import app.router.AppStateRouter;
import com.lanviren.taxi.driver.DriverApp;
import domain.OrderStatus;
import app.ui.binding.BoundView;
import app.ui.command.OrderCommand;
import core.BaseEvent;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import model.Money;
import orders.Order;
import orders.OrderDetails;
import orders.OrderInfo;
import orders.StatusChange;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import route.RoutePoint;
import trip.TripManager;
import views.ViewState;

/** A7.2: STARTED swipes "I have arrived" (15 s deadline) to ARRIVED; ARRIVED swipes "Start the trip" (10 s) and confirms an early call. */
@RunWith(RobolectricTestRunner.class)
public class StartedStateTest {
    @Test
    public void swipeMovesTheOrderToArrived() {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        new DriverSessionPresenter(Schedulers.trampoline()).tariffOptions = app.component;
        long startedAt = System.currentTimeMillis() - 60_000L;
        List<Object> stops = List.of(new RoutePoint(new Location(59.43, 24.75, 0L), "Pickup"), new RoutePoint(new Location(59.44, 24.76, 0L), "Destination"));
        List<Object> history = new ArrayList<>(List.of(new StatusChange(OrderStatus.STARTED, startedAt)));
        OrderDetails details = new OrderDetails(Money.parse("9"), OrderStatus.STARTED, true, "+3725555", null, null, null, null, null, null);
        Order order = new Order(null, new PayloadInfo(new OrderPoint(new OrderInfo(Money.parse("9")), null), details, null, 1L, stops, history, null, null));
        TripManager.get(app.appContext).track(order);
        AppStateRouter router = new AppStateRouter(app.appContext, Logger.forClass(AppStateRouter.class), new app.callbacks2.DispatchHolder(0));
        router.setState(ViewState.ON_THE_WAY.ordinal() + 1, order);

        DriverOnTheWayController page = (DriverOnTheWayController) new ObjectFactory(router, 25).get();
        StartedState started = (StartedState) page.statusHandler;
        assertEquals("I have arrived", started.getActionLabel());
        assertEquals(startedAt + 15_000L, started.getDeadline());

        started.submit();
        ShadowLooper.idleMainLooper();
        assertEquals(OrderStatus.ARRIVED, order.status());

        // At the pickup: "Start the trip" within 10 s; a call in the first 5 minutes asks to confirm the waiting call.
        ArrivedState arrived = (ArrivedState) page.statusHandler;
        assertEquals("Start the trip", arrived.getActionLabel());
        assertEquals(order.statusTime(OrderStatus.ARRIVED) + 10_000L, arrived.getDeadline());
        List<Enum> commands = new ArrayList<>();
        page.view = new BoundView() {
            @Override public Observable<BaseEvent> bind() { return Observable.never(); }
            @Override public void reduce(BaseEvent command) { commands.add(command.type); }
        };
        arrived.onCallRequested();
        assertEquals(List.of(OrderCommand.REQUEST_CONFIRM_CALL_WITH_WAITING), commands);
    }
}
