package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.factory2.ObjectFactory;
import app.logging.Logger;
import app.protocol.OrderPoint;
import app.protocol.PayloadInfo;
import app.router.AppStateRouter;
import app.ui.binding.BoundView;
import com.lanviren.taxi.driver.DriverApp;
import core.BaseEvent;
import domain.OrderStatus;
import events.PaymentEvent;
import events.PaymentOptionAction;
import io.reactivex.rxjava3.core.Observable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import model.Amount;
import model.Money;
import orders.Order;
import orders.OrderDetails;
import orders.OrderInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import paymentstate.PaymentCommand;
import views.ViewState;

/** A7.7: the payment page (app state PAYMENT) totals the trip with its discount; cash with change asks the view first. */
@RunWith(RobolectricTestRunner.class)
public class PaymentConfirmPresenterTest {
    private final List<BaseEvent> shown = new ArrayList<>();

    private PaymentConfirmPresenter paymentPage(OrderStatus status, Map<String, Object> extra) {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        OrderDetails details = new OrderDetails(Money.parse("9"), status, true, null, null, null, null, new Amount(2000L, null), null, null);
        Order order = new Order(null, new PayloadInfo(new OrderPoint(new OrderInfo(Money.parse("9")), null), details, null, 1L, null, null, extra, null));
        AppStateRouter router = new AppStateRouter(app.appContext, Logger.forClass(AppStateRouter.class), null);
        router.setState(ViewState.PAYMENT.ordinal() + 1, order);
        PaymentConfirmPresenter page = (PaymentConfirmPresenter) new ObjectFactory(router, 25).get();
        page.view = new BoundView() {
            @Override public Observable<BaseEvent> bind() { return Observable.never(); }
            @Override public void reduce(BaseEvent command) { shown.add(command); }
        };
        return page;
    }

    private Object last(PaymentCommand type) {
        Object value = null;
        for (BaseEvent command : shown) {
            if (command.type == type) value = command.payload;
        }
        return value;
    }

    @Test
    public void reviewTotalsTheTripWithItsDiscount() {
        PaymentConfirmPresenter page = paymentPage(OrderStatus.REVIEW_SUMMARY, Map.of("manualCostEnabled", true, "discountPercent", 10));
        page.onStart();
        assertEquals(PaymentConfirmPresenter.ScreenState.CONFIRM_TOTAL, page.getScreenState());
        assertEquals(1800L, page.getOrderTotals().total.value.longValue());
        assertEquals(200L, ((Amount) last(PaymentCommand.SET_DISCOUNT)).value.longValue());
    }

    @Test
    public void cashWithChangeAsksTheViewFirst() {
        PaymentConfirmPresenter page = paymentPage(OrderStatus.PAYMENT, Map.of("giveChangeEnabled", true));
        page.onStart();
        page.onEvent(new PaymentEvent(PaymentOptionAction.CONFIRM_CASH_PAYMENT, null));
        assertTrue(shown.stream().anyMatch(c -> c.type == PaymentCommand.REQUEST_GIVE_CHANGE));
    }
}
