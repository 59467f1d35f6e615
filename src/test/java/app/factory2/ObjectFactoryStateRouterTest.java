package app.factory2;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.logging.Logger;
import app.orders2.PaymentStatusController;
import app.router.AppStateRouter;
import core.AppContext;
import orders.Order;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import views.ViewState;

/** A9.10: ObjectFactory 25 builds the child page of the app state for the active order, or logs its absence. */
@RunWith(RobolectricTestRunner.class)
public class ObjectFactoryStateRouterTest {
    private static AppStateRouter router() {
        return new AppStateRouter(new AppContext(RuntimeEnvironment.getApplication()), Logger.forClass(AppStateRouter.class), null);
    }

    @Test
    public void paymentStatusStateShowsThePaymentStatusPageOfTheActiveOrder() {
        AppStateRouter router = router();
        Order order = new Order(null, null);
        router.setState(ViewState.PAYMENT_STATUS.ordinal() + 1, order);

        Object child = new ObjectFactory(router, 25).get();

        assertSame(order, ((PaymentStatusController) child).order);
        assertSame(child, router.currentChild);
    }

    @Test
    public void stateWithoutAnActiveOrderLeavesNoChildAndLogsIt() {
        AppStateRouter router = router();
        router.setState(ViewState.PAYMENT_STATUS.ordinal() + 1, new Order(null, null));
        new ObjectFactory(router, 25).get();
        router.setState(ViewState.PAYMENT.ordinal() + 1, null);

        assertNull(new ObjectFactory(router, 25).get());
        assertNull(router.currentChild);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("createNextChildController(PAYMENT), activeOrder == null")));
    }
}
