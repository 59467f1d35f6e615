package orders;

import domain.OrderStatus;

import model.Amount;
import model.Money;

/**
 * The order as the server describes it: its id and current status (moved on by ride updates),
 * the passenger's phone and note, whether the passenger can be messaged, the time it is booked
 * for (ms, null for an order to run now), the fare in minor units, the trip's cost and the
 * cancellation fee or compensation (null when none).
 */
public final class OrderDetails {
    public final Money id;
    public OrderStatus status;
    public final boolean messagingEnabled;
    public final String phone;
    public final String note;
    public final Long scheduledTime;
    public final Long fare;
    public final Amount cost;
    public final Amount cancellationFee;
    public final Amount cancellationCompensation;

    public OrderDetails(Money id, OrderStatus status, boolean messagingEnabled, String phone, String note,
                        Long scheduledTime, Long fare, Amount cost, Amount cancellationFee,
                        Amount cancellationCompensation) {
        this.id = id;
        this.status = status;
        this.messagingEnabled = messagingEnabled;
        this.phone = phone;
        this.note = note;
        this.scheduledTime = scheduledTime;
        this.fare = fare;
        this.cost = cost;
        this.cancellationFee = cancellationFee;
        this.cancellationCompensation = cancellationCompensation;
    }

    /** A copy fixed at the current status; later status moves leave the copy as it is. */
    public OrderDetails resolve() {
        return new OrderDetails(id, status, messagingEnabled, phone, note, scheduledTime, fare, cost,
                cancellationFee, cancellationCompensation);
    }
}
