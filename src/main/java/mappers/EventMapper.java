package mappers;

import io.reactivex.rxjava3.functions.Function;

import model.Money;
import orders.Order;
import protocol.RuntimeEvent;
import stats.OrderMark;
import time.ServerClock;

/**
 * Stamps a runtime event as an order mark at the clock's current time. Kind 3 maps a RuntimeEvent
 * for the given order; kind 4 maps an order id (Money) for the given RuntimeEvent.
 */
public final class EventMapper implements Function {
    public final int kind;
    public final Object subject;
    public final ServerClock clock;

    public EventMapper(int kind, Object subject, ServerClock clock) {
        this.kind = kind;
        this.subject = subject;
        this.clock = clock;
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 3:
                return new OrderMark(((Order) subject).getInfo().id, ((RuntimeEvent) obj).name(), clock.now());
            case 4:
                return new OrderMark((Money) obj, ((RuntimeEvent) subject).name(), clock.now());
            default:
                throw new IllegalStateException("No event mapping of kind " + kind);
        }
    }
}
