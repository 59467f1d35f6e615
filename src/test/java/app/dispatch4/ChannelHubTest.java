package app.dispatch4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.connection.TaskSupplier;
import app.core.EntryContext;
import app.protocol.OrderPoint;
import app.protocol.PayloadInfo;
import domain.OrderStatus;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.observers.TestObserver;
import java.util.List;
import model.Money;
import model.PaymentEvent;
import orders.Order;
import orders.OrderDetails;
import orders.OrderInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import proto.PaymentRecord;

/** A4.17: the order registry relays new/changed/removed orders; a payment event is merged into its order. */
@RunWith(RobolectricTestRunner.class)
public class ChannelHubTest {
    private static PayloadInfo order(String id, OrderStatus status) {
        OrderDetails details = new OrderDetails(Money.parse(id), status, false, null, null, null, null, null, null, null);
        return new PayloadInfo(new OrderPoint(new OrderInfo(Money.parse(id)), null), details, null, 0L, null, null, null, null);
    }

    @Test
    public void ordersAreRelayedAndPaymentsMerged() {
        ChannelHub hub = new ChannelHub(new EntryContext() { });
        TestObserver<Object> added = hub.observers.test();
        TestObserver<Object> removed = hub.callbacks.test();
        Money id = Money.parse("o1");

        hub.handler.put(id, order("o1", OrderStatus.ASSIGNED));
        Order registered = (Order) hub.handler.find(id);
        added.assertValue(registered);

        PaymentRecord first = new PaymentRecord(Money.parse("p1"), null, "PENDING");
        PaymentRecord update = new PaymentRecord(Money.parse("p1"), null, "PAID");
        ((Maybe<Object>) new TaskSupplier(10, hub, new PaymentEvent(id, first)).get()).test().assertValue(registered);
        new TaskSupplier(10, hub, new PaymentEvent(id, update)).get();
        assertEquals(List.of(update), registered.getInfo().context.payments);

        ((Maybe<Object>) new TaskSupplier(10, hub, new PaymentEvent(Money.parse("none"), first)).get()).test().assertNoValues();
        hub.handler.put(id, null);
        removed.assertValue(registered);
    }
}
