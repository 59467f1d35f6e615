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
    /** The same as id (the order screen reads it under this name). */
    public final Money orderId;
    /** How the order's screen shows it (set from what the server says about the order). */
    public final OrderOptions options = new OrderOptions();
    /** The snapshot the order was recorded in (a trip.SnapshotHolder), or null without one. */
    public Object snapshot;
    /** The tariff the trip is priced by, the leg being driven and the currency the taximeter shows distances for. */
    public app.ride.Tariff tariff;
    public domain.Leg leg;
    public Object displayCurrency;
    /** The order's currency (model.Money.PRIMARY for the app's primary currency), null when not told. */
    public Object currency;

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
        this.orderId = id;
    }

    /** A copy fixed at the current status; later status moves leave the copy as it is. */
    public OrderDetails resolve() {
        OrderDetails copy = new OrderDetails(id, status, messagingEnabled, phone, note, scheduledTime, fare, cost,
                cancellationFee, cancellationCompensation);
        copy.options.showCustomerFee = options.showCustomerFee;
        copy.options.autoPrice = options.autoPrice;
        copy.snapshot = snapshot;
        copy.tariff = tariff;
        copy.leg = leg;
        copy.displayCurrency = displayCurrency;
        copy.currency = currency;
        return copy;
    }
}
