package app.protocol;

import app.state.StateSnapshot;
import model.Money;

import java.util.List;

/**
 * One offer's snapshot as the offer registry keeps it: the offered order, when the offer came in
 * and until when it can be answered (ms, null when it does not expire), whether it is an instant
 * offer (answered at once, without the driver choosing), whether the order is already assigned to
 * the driver, the pickup ETA (ms) and the trip's stops.
 */
public final class OfferSnapshot implements StateSnapshot {
    public final Money orderId;
    public final Long receivedAt;
    public final Long expiresAt;
    public final boolean instant;
    public final boolean assigned;
    public final Long pickupEta;
    public final List stops;
    /** Whether the server marked the offer as a priority one (shown first); set when the offer's data says so. */
    public boolean priority;
    /** When a pre-order is booked for (ms), or null for an order to start now (message 300's scheduledAt). */
    public Long scheduledAt;

    public OfferSnapshot(Money orderId, Long receivedAt, Long expiresAt, boolean instant, boolean assigned,
                         Long pickupEta, List stops) {
        this.orderId = orderId;
        this.receivedAt = receivedAt;
        this.expiresAt = expiresAt;
        this.instant = instant;
        this.assigned = assigned;
        this.pickupEta = pickupEta;
        this.stops = stops;
    }

    public boolean isPriority() {
        return priority;
    }
}
