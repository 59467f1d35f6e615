package app.orders2;

import app.util.KeyedValue;

import commands.OrderCommand;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

import orders.Order;

import trip.TripEvent;

/**
 * The order screen's subscriptions (OrderFragment.onStart), by kind:
 * 0 the order's chat flag from the order store (a Boolean: unread messages);
 * 1 a failed order load, logged (the load is tried once more);
 * 2 the loaded order's route (a List of points);
 * 3 keeps the trip events about this screen's order that end it for the driver;
 * 4 such an event: cancelled by someone else, or taken away from the driver;
 * 5 the order changed: its data is shown again.
 */
public final class OrderCallbacks implements Consumer<Object>, Predicate<Object> {
    public final OrderFragment screen;
    public final int kind;

    public OrderCallbacks(OrderFragment screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                screen.postWithData(OrderCommand.SET_HAS_UNREAD_MESSAGES, Boolean.TRUE.equals(value));
                return;
            case 1:
                screen.getLogger().warn("Loading the order failed", (Throwable) value);
                return;
            case 2:
                screen.postWithData(OrderCommand.SHOW_ROUTE, value);
                return;
            case 4: {
                TripEvent event = (TripEvent) value;
                Order order = screen.getOrder();
                if (event.type == TripEvent.Type.LINKED_ORDER_CANCELLED) {
                    screen.postWithData(OrderCommand.NOTIFY_ORDER_CANCELLED,
                            new KeyedValue<>(order.status(), order.getReason(order.status(), true)));
                } else {
                    screen.postWithData(OrderCommand.NOTIFY_ORDER_DISPOSED, order.cancelTarget);
                }
                return;
            }
            case 5:
                screen.postWithData(OrderCommand.SHOW_ORDER_DATA, screen.getOrder());
                return;
            default:
                throw new IllegalStateException("OrderCallbacks kind " + kind + " takes no value");
        }
    }

    @Override
    public boolean test(Object value) {
        if (kind != 3) {
            throw new IllegalStateException("OrderCallbacks kind " + kind + " is no filter");
        }
        if (!(value instanceof TripEvent)) {
            return false;
        }
        TripEvent event = (TripEvent) value;
        Order order = screen.getOrder();
        boolean same = event.order == order
                || (event.order != null && event.order.getInfo() != null && order.getInfo() != null
                && event.order.getInfo().id.equals(order.getInfo().id));
        return same && (event.type == TripEvent.Type.LINKED_ORDER_CANCELLED || event.type == TripEvent.Type.LINKED_ORDER_DISPOSED);
    }
}
