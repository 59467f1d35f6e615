package ordermodel;

import domain.OrderStatus;
import model.Money;

/**
 * The server's update of one order (by id): its status now, and the price adjustment that came
 * with it, or null (app.chatcache.DispatchTask kind 7 applies it to the order registry).
 */
public final class RideUpdate {
    public final Money id;
    public final OrderStatus status;
    public final Adjustment adjustment;

    public RideUpdate(Money id, OrderStatus status, Adjustment adjustment) {
        this.id = id;
        this.status = status;
        this.adjustment = adjustment;
    }
}
