package app.orders2;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import com.lanviren.taxi.driver.DriverApp;
import domain.OrderStatus;
import events.TripAction;
import events.WorkingRadiusEvent;
import navigationapi.NavigationProvider;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import map.MapController;
import trip.StatusChange;
import trip.TripManager;

/** A7.1: on the trip page (app state ON_THE_WAY) Waze/Yandex get the route to the next stop; arriving resets the map camera. */
@RunWith(RobolectricTestRunner.class)
public class DriverOnTheWayControllerTest {
    private final DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();

    private TripFromBackend trip;

    @After public void stopBackend() {
        trip.close();
    }

    private DriverOnTheWayController tripPage() throws Exception {
        trip = new TripFromBackend(app);
        return trip.tripPage();
    }

    @Test
    public void navigationAppsGetTheNextStop() throws Exception {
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
    public void arrivingResetsTheMapCamera() throws Exception {
        DriverOnTheWayController page = tripPage();
        page.mapController.setCameraMode(MapController.CAMERA_FOLLOW_DRIVER);
        ((StartedState) page.statusHandler).submit();
        TripFromBackend.await(() -> page.order.status() == OrderStatus.ARRIVED);
        assertEquals(page.mapController.defaultCameraMode(), page.mapController.cameraMode);
    }

    /** A7.3: the trip page's taximeter runs from the page's start: the distance from the driver's fix to the pickup, the time on the way. */
    @Test
    public void taximeterShowsTheDistanceToThePickup() throws Exception {
        DriverOnTheWayController page = tripPage();
        driverAt(59.44, 24.75);

        android.widget.TextView distance = (android.widget.TextView) ((binding.TextBinding2) ((views.CropController) page.timerController.view).fareLabel).view();
        TripFromBackend.await(() -> "1.1 km".equals(String.valueOf(distance.getText())));
        assertEquals(true, page.timerController.started);
    }

    /** A7.3/A7.4: with the passenger on board the meter prices the stand-in's reading (5.6 km) by the offer's tariff: 300 + 5.56 km at 100; the payment page after the ride asks that fare. */
    @Test
    public void taximeterPricesTheRideByTheTariff() throws Exception {
        DriverOnTheWayController page = tripPage();
        driverAt(59.43, 24.75);
        ((StartedState) page.statusHandler).submit();
        TripFromBackend.await(() -> page.order.status() == OrderStatus.ARRIVED);
        ((ArrivedState) page.statusHandler).submit();
        TripFromBackend.await(() -> page.order.status() == OrderStatus.TRANSFERRING);
        driverAt(59.48, 24.75);

        android.widget.TextView price = (android.widget.TextView) ((binding.IconBinding) ((views.CropController) page.timerController.view).priceLabel).view();
        TripFromBackend.await(() -> "8.56 USD".equals(String.valueOf(price.getText())));
        TripManager.get(app.appContext).changeStatus(page.order.info().id, OrderStatus.TRANSFERRING,
                new StatusChange(OrderStatus.PAYMENT, null), null, System.currentTimeMillis()).subscribe();
        PaymentConfirmPresenter payment = (PaymentConfirmPresenter) org.robolectric.Robolectric.buildActivity(com.lanviren.taxi.driver.view.DriverPaymentActivity.class, trip.nextPage(com.lanviren.taxi.driver.view.DriverPaymentActivity.class)).setup().get().screen;
        assertEquals("8.56 USD", app.appContext.amountFormatter().format(payment.getTotalCost()));
    }

    private long fixTime = System.currentTimeMillis();

    private void driverAt(double latitude, double longitude) {
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(fixTime += 2000);
        fix.setAccuracy(5);
        fix.setElapsedRealtimeNanos((fixTime - System.currentTimeMillis()) * 1_000_000L); // fixes 2 s apart, as the app asks them
        Shadows.shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
    }
}
