package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core.PreferenceMigrator;
import app.protocol.OrderPoint;
import app.protocol.PayloadInfo;
import cancel.CancelRequest;
import cancel.OrderActions;
import cancel.OrderFlow;
import domain.OrderStatus;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.observers.TestObserver;
import java.util.ArrayList;
import java.util.List;
import model.Amount;
import model.CancelReason;
import model.CurrencyCode;
import model.Money;
import model.ProfileConfig;
import orders.Order;
import orders.OrderInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import protocol.Message;

/** A4.15: a reason with a fee asks to confirm; the matching fee sends the cancel, a different one is a mismatch. */
@RunWith(RobolectricTestRunner.class)
public class TaskSupplierCancelTest {
    private final List<String> screen = new ArrayList<>();
    private final OrderActions actions = new OrderActions() {
        public void onAmountMismatch() { screen.add("mismatch"); }
        public void onCancellationError() { screen.add("error"); }
        public void onCustomReason() { screen.add("custom"); }
        public void onManyCancellations() { }
        public void onCancellationFee(Amount fee) { screen.add("fee " + fee.value); }
        public void onCancelled() { screen.add("cancelled"); }
        public void onReasonChoice(ArrayList<?> reasons) { }
        public void onWorkingChanged(boolean working) { }
    };

    @Test
    public void feeIsConfirmedThenCancelSent() {
        ConnectionManager manager = new ConnectionManager(new AuthStorage(new PreferenceMigrator(null)));
        manager.setState(ConnectionState.SignedIn);
        TestObserver<Message> sent = manager.outgoing.test();
        OrderFlow flow = new OrderFlow(null, () -> manager, actions);
        flow.order = new Order(null, new PayloadInfo(new OrderPoint(new OrderInfo(Money.parse("o1")), null), null, null, 0L, null, null, null, null));
        ProfileConfig config = new ProfileConfig();
        config.amount = new Amount(300L, CurrencyCode.USD);
        flow.config = config;

        ((Completable) new TaskSupplier(5, flow, CancelReason.NO_PASSENGER).get()).test().assertComplete();
        assertEquals(List.of("fee 300"), screen);
        sent.assertNoValues();

        ((Completable) new TaskSupplier(7, flow, new Amount(300L, CurrencyCode.USD)).get()).test();
        manager.replies.emit(config);
        CancelRequest request = (CancelRequest) sent.values().get(0);
        assertEquals(Money.parse("o1"), request.orderId);
        assertEquals(OrderStatus.CANCELLED_NO_PASSENGER, request.status);
        assertEquals(Long.valueOf(300), request.fee.value);
        assertEquals("cancelled", screen.get(1));

        ((Completable) new TaskSupplier(7, flow, new Amount(500L, CurrencyCode.USD)).get()).test().assertComplete();
        assertTrue(screen.contains("mismatch"));
    }
}
