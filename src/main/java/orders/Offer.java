package orders;

import app.core.EntryContext;
import app.model.Location;
import app.protocol.OfferSnapshot;
import app.registry.RegistryEntry;

import model.Money;

import java.util.ArrayList;
import java.util.List;

/**
 * One offer made to the driver, as the offer registry keeps it. The payload is the offer's latest
 * OfferSnapshot (null until one arrives and after it was removed). The rest is the app's state
 * for the offer: the driver's answer (acceptance: true accepted, false declined, null none yet)
 * and the request carrying it, whether the driver cancelled it, the screens' flags and the route
 * estimate computed for it, and the listeners bound to it.
 */
public class Offer extends RegistryEntry implements presentation.ScreenModel, jobs.Job, entries.OrderEntry {
    public final EntryContext context;
    public final ArrayList listeners = new ArrayList();

    public Boolean acceptance;
    public Object request;
    public boolean cancelled;
    public boolean working;
    public boolean notified;
    public boolean awaitingReply;
    public boolean deferred;

    /** The server's latest price quote for the offer, or null before the first. */
    public ordermodel.PriceInfo priceInfo;

    /** A locked distance is kept when a new estimate comes in. */
    /** Why the offer was taken away from the driver (another driver won it, the client cancelled), or null. */
    public trip.DisposalReason disposalReason;
    public boolean distanceLocked;
    public Long estimatedDistance;
    public Long estimatedDuration;
    public Location estimationOrigin;

    public Offer(EntryContext context) {
        this.context = context;
    }

    private OfferSnapshot snapshot() {
        return (OfferSnapshot) payload;
    }

    /** The offer's details as last received, or null until a snapshot arrives. */
    public OfferSnapshot details() {
        return snapshot();
    }

    /** The offer's identity and version: its order id and the time its current snapshot arrived. */
    public model.Stamp getStamp() {
        return new model.Stamp(getOrderId(), getReceivedAt());
    }

    public Money getOrderId() {
        OfferSnapshot snapshot = snapshot();
        return snapshot != null ? snapshot.orderId : null;
    }

    public Long getReceivedAt() {
        OfferSnapshot snapshot = snapshot();
        return snapshot != null ? snapshot.receivedAt : null;
    }

    public Long getExpiresAt() {
        OfferSnapshot snapshot = snapshot();
        return snapshot != null ? snapshot.expiresAt : null;
    }

    public Long getPickupEta() {
        OfferSnapshot snapshot = snapshot();
        return snapshot != null ? snapshot.pickupEta : null;
    }

    public List getStops() {
        OfferSnapshot snapshot = snapshot();
        return snapshot != null ? snapshot.stops : null;
    }

    /** An instant offer is answered at once; only the snapshot's flag makes one. */
    public boolean isInstant() {
        OfferSnapshot snapshot = snapshot();
        return snapshot != null && snapshot.instant;
    }

    public boolean isAssigned() {
        OfferSnapshot snapshot = snapshot();
        return snapshot != null && snapshot.assigned;
    }

    /** Expired at time (ms) once that time reached the expiry; an offer without one never expires. */
    public boolean isExpiredAt(long time) {
        Long expiresAt = getExpiresAt();
        return expiresAt != null && time >= expiresAt;
    }

    public boolean isExpired() {
        return isExpiredAt(System.currentTimeMillis());
    }

    /** The driver has given an answer, or put the offer aside to answer later (deferred, an instant offer's "reject"). */
    public boolean isAnswered() {
        return acceptance != null || deferred;
    }

    /** Registered and not cancelled by the driver. */
    public boolean isActive() {
        return payload != null && !cancelled;
    }

    /** Active and still waiting for the driver's answer (expired or not). */
    public boolean isPending() {
        return isActive() && !isAnswered();
    }

    /** Pending and not expired yet, so it can still be answered. */
    public boolean isAvailable() {
        return isPending() && !isExpired();
    }

    /** Pending and not expired at {@code time} (server ms), so it can still be answered then. */
    public boolean isActiveAt(long time) {
        return isPending() && !isExpiredAt(time);
    }

    /** The offer's state as its screens see it: active while registered and not cancelled. */
    public model.OfferState getState() {
        return new model.OfferState(isActive());
    }

    /** Where the client is picked up: the first stop, when the stops are known. */
    public geo.PickupInfo getPickupInfo() {
        List stops = getStops();
        if (stops == null || stops.isEmpty() || !(stops.get(0) instanceof Location)) {
            return null;
        }
        return new geo.PickupInfo((Location) stops.get(0), null);
    }

    /** Where the trip ends: the last of two or more stops (the first is the pickup); null otherwise. */
    public model.TripLocation getDropoff() {
        List stops = getStops();
        if (stops == null || stops.size() < 2 || !(stops.get(stops.size() - 1) instanceof Location)) {
            return null;
        }
        return new model.TripLocation((Location) stops.get(stops.size() - 1), null);
    }

    /** The estimate of the trip itself: its duration when known, else its distance, else null. */
    public Long getTripEstimate() {
        return estimatedDuration != null ? estimatedDuration : estimatedDistance;
    }

    public Object getRequest() {
        return request;
    }

    /** The driver dismissed the offer. */
    public void cancel() {
        cancelled = true;
    }

    /** The order this offer became: its id once the driver accepted it or it was assigned, else null. */
    public Money activeOrder() {
        return Boolean.TRUE.equals(acceptance) || isAssigned() ? getOrderId() : null;
    }

    /** A job of the pre-orders list (jobs.Job). */
    @Override
    public jobs.JobType type() {
        return jobs.JobType.OFFER;
    }

    // A row of the scheduled jobs' list (entries.OrderEntry): the offer by its order, due at a pre-order's time, else when it expires.

    @Override
    public Money getId() {
        return getOrderId();
    }

    @Override
    public long deadlineMillis() {
        Long at = snapshot() != null && snapshot().scheduledAt != null ? snapshot().scheduledAt : getExpiresAt() != null ? getExpiresAt() : getReceivedAt();
        return at != null ? at : 0L;
    }


    @Override
    public route.RoutePoint ownerId() {
        return count() > 0 ? route.RoutePoint.of(getStops().get(0)) : null;
    }

    @Override
    public route.RoutePoint payerId() {
        return count() > 1 ? route.RoutePoint.of(getStops().get(count() - 1)) : null;
    }

    @Override
    public int count() {
        List stops = getStops();
        return stops != null ? stops.size() : 0;
    }
}
