package app.orders2;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import app.dispatch3.DriverSessionPresenter;
import app.factory2.ObjectFactory;
import app.logging.Logger;
import app.model.Location;
import app.protocol.OrderPoint;
import app.protocol.PayloadInfo;
import app.router.AppStateRouter;
import com.lanviren.taxi.driver.DriverApp;
import domain.OrderStatus;
import events.TripAction;
import events.WorkingRadiusEvent;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import model.Money;
import navigationapi.NavigationProvider;
import navigationapps.NavigationLauncher;
import orders.Order;
import orders.OrderDetails;
import orders.OrderInfo;
import orders.StatusChange;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import map.MapController;
import route.RoutePoint;
import trip.TripManager;
import views.ViewState;

/** A7.1: on the trip page (app state ON_THE_WAY) Waze/Yandex get the route to the next stop; arriving resets the map camera. */
@RunWith(RobolectricTestRunner.class)
public class DriverOnTheWayControllerTest {
    private final DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();

    private DriverOnTheWayController tripPage() {
        new DriverSessionPresenter(Schedulers.trampoline()).tariffOptions = app.component;
        List<Object> stops = List.of(new RoutePoint(new Location(59.43, 24.75, 0L), "Pickup"), new RoutePoint(new Location(59.44, 24.76, 0L), "Destination"));
        List<Object> history = new ArrayList<>(List.of(new StatusChange(OrderStatus.STARTED, System.currentTimeMillis())));
        OrderDetails details = new OrderDetails(Money.parse("9"), OrderStatus.STARTED, true, "+3725555", null, null, null, null, null, null);
        Order order = new Order(null, new PayloadInfo(new OrderPoint(new OrderInfo(Money.parse("9")), null), details, null, 1L, stops, history, null, null));
        TripManager.get(app.appContext).track(order);
        app.callbacks2.DispatchHolder navigation = new app.callbacks2.DispatchHolder(0, new NavigationLauncher(app), Logger.forClass(getClass()));
        AppStateRouter router = new AppStateRouter(app.appContext, Logger.forClass(AppStateRouter.class), navigation);
        router.setState(ViewState.ON_THE_WAY.ordinal() + 1, order);
        return (DriverOnTheWayController) new ObjectFactory(router, 25).get();
    }

    @Test
    public void navigationAppsGetTheNextStop() {
        DriverOnTheWayController page = tripPage();
        page.onAction(new WorkingRadiusEvent(TripAction.NAVIGATE_WITH, NavigationProvider.WAZE));
        Intent waze = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("waze://?ll=59.43,24.75&navigate=yes", waze.getDataString());

        page.onAction(new WorkingRadiusEvent(TripAction.NAVIGATE_WITH, NavigationProvider.YANDEX_NAVIGATOR));
        Intent yandex = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("ru.yandex.yandexnavi.action.BUILD_ROUTE_ON_MAP", yandex.getAction());
        assertEquals(59.43, yandex.getDoubleExtra("lat_to", 0), 1e-9);
    }

    @Test
    public void arrivingResetsTheMapCamera() {
        DriverOnTheWayController page = tripPage();
        page.mapController.setCameraMode(MapController.CAMERA_FOLLOW_DRIVER);
        ((StartedState) page.statusHandler).submit();
        ShadowLooper.idleMainLooper();
        assertEquals(OrderStatus.ARRIVED, page.order.status());
        assertEquals(page.mapController.defaultCameraMode(), page.mapController.cameraMode);
    }
}
