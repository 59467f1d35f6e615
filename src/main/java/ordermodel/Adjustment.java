package ordermodel;

import domain.OrderStatus;
import model.Amount;

/**
 * A change of an order's price, made while the order was in status: value is the order's price
 * after it. One made in a final status (outside app.pricing.RideStatusSets.nonFinalStatuses) fixes
 * the order's latest price (RideDetails.latest).
 */
public final class Adjustment {
    public final OrderStatus status;
    public final Amount value;

    public Adjustment(OrderStatus status, Amount value) {
        this.status = status;
        this.value = value;
    }
}
