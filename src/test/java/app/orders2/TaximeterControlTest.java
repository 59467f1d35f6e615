package app.orders2;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import app.dispatch3.DriverSessionPresenter;
import app.factory2.ObjectFactory;
import app.logging.Logger;
import app.model.Location;
import app.protocol.OrderPoint;
import app.protocol.PayloadInfo;
import app.ride.Tariff;
import app.router.AppStateRouter;
import binding.IconBinding;
import binding.PresenterBase;
import binding.TextBinding2;
import com.lanviren.taxi.driver.DriverApp;
import domain.OrderStatus;
import domain.RouteSnapshot;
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
import route.RoutePoint;
import severity.Severity;
import trip.TripManager;
import views.CropController;
import views.ViewState;
import widgets.PanelBinding;

/** A7.3: the taximeter shows the metered distance and price of the trip, or its auto-price label; disabled notes flag the price and show the action. */
@RunWith(RobolectricTestRunner.class)
public class TaximeterControlTest {
    private final DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
    private final TextView action = new TextView(app), fare = new TextView(app), price = new TextView(app);
    private IconBinding priceLabel;

    private TaximeterControl taximeter(boolean autoPrice) {
        DriverSessionPresenter session = new DriverSessionPresenter(Schedulers.trampoline());
        session.tariffOptions = app.component;
        List<Object> stops = List.of(new RoutePoint(new Location(59.43, 24.75, 0L), "Pickup"), new RoutePoint(new Location(59.44, 24.76, 0L), "Destination"));
        List<Object> history = new ArrayList<>(List.of(new StatusChange(OrderStatus.STARTED, System.currentTimeMillis())));
        OrderDetails details = new OrderDetails(Money.parse("9"), OrderStatus.STARTED, true, null, null, null, null, null, null, null);
        details.tariff = new Tariff();
        details.tariff.basePrice = 300L;
        details.tariff.mileagePrice = 100L;
        details.options.autoPrice = autoPrice;
        PayloadInfo payload = new PayloadInfo(new OrderPoint(new OrderInfo(Money.parse("9")), null), details, null, 1L, stops, history, null, null);
        payload.route = new RouteSnapshot(5_000.0, 600_000L);
        Order order = new Order(null, payload);
        TripManager.get(app.appContext).track(order);
        AppStateRouter router = new AppStateRouter(app.appContext, Logger.forClass(AppStateRouter.class), new app.callbacks2.DispatchHolder(0));
        router.setState(ViewState.ON_THE_WAY.ordinal() + 1, order);
        DriverOnTheWayController page = (DriverOnTheWayController) new ObjectFactory(router, 25).get();
        PresenterBase meterView = new PresenterBase(() -> null) { };
        priceLabel = new IconBinding(meterView, host -> price);
        CropController view = new CropController(new PanelBinding(), new TextBinding2(meterView, host -> action),
                new TextBinding2(meterView, host -> fare), priceLabel, null);
        TaximeterControl taximeter = new TaximeterControl(view, session, page, page.scheduler, order);
        taximeter.refreshActiveOrder(order);
        return taximeter;
    }

    @Test
    public void meteredTripShowsDistanceAndPrice() {
        TaximeterControl taximeter = taximeter(false);
        assertEquals("5.0 km", fare.getText().toString());
        assertEquals("8", price.getText().toString()); // base 300 + 5 km at 100, in minor units
        taximeter.notesEnabled = true;
        taximeter.refreshActiveOrder(taximeter.rideManager);
        assertEquals(Severity.NORMAL, priceLabel.severity);
        assertEquals(View.GONE, action.getVisibility());
    }

    @Test
    public void autoPricedTripShowsTheLabelAndTheAction() {
        taximeter(true);
        assertEquals("Price by taximeter", price.getText().toString());
        assertEquals(Severity.ERROR, priceLabel.severity);
        assertEquals(View.VISIBLE, action.getVisibility());
        assertEquals("Taximeter", action.getText().toString());
    }
}
