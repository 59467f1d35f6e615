package orders;

import app.core.EntryContext;
import app.protocol.PayloadInfo;
import app.registry.EntryHolder;
import app.registry.RegistryEntry;

import domain.OrderStatus;

import extras.OrderExtras;

import info.ContactInfo;

import model.Amount;

import subjects.EventRelay;

/**
 * One order of the driver, as the order registry keeps it: the payload is the order's latest
 * PayloadInfo (null until the first one arrives and after it was removed), the holder ties it to
 * the shared location entry of its id, and changes tells observers that something inside the
 * order (not its payload) changed. The other fields are the app's own state for the order.
 */
public class Order extends RegistryEntry implements OrderController, jobs.Job, OrderItem, entries.OrderEntry {
    public final EntryContext context;
    public EntryHolder holder;
    public final EventRelay changes = new EventRelay();

    /** Why the order was taken away from the driver, once it was; null otherwise. */
    public CancelTarget cancelTarget;

    /** Set once the notice about this order in the future was shown. */
    public boolean futureNoticeShown;
    /** Set once the driver was notified about this order in the future. */
    public boolean futureOrderNotified;
    public boolean handled;
    public boolean processed;

    /** The point the trip heads to (the pickup's next once the passenger is on board), the point selected on screen and the furthest point the status allows. */
    public int stopIndex;
    public int index;
    public int limit;

    /** The extra values that came with the order's payload, once read from it. */
    public OrderExtras extras;
    /** The details as they stood when the order was last put in a rebuilt list. */
    public OrderDetails resolvedDetails;

    public Order(EntryContext context, PayloadInfo payload) {
        this.context = context;
        this.payload = payload;
    }

    private PayloadInfo payloadInfo() {
        return (PayloadInfo) payload;
    }

    /** The order's id and the rest of what identifies it, or null without a payload. */
    public OrderInfo getInfo() {
        PayloadInfo info = payloadInfo();
        return info != null ? info.point.order : null;
    }

    /** The same as getInfo(): the order's id and its price details, or null without a payload. */
    public OrderInfo info() {
        return getInfo();
    }

    public OrderInfo getKey() {
        return getInfo();
    }

    /** What the server says about the order, or null without a payload. */
    public OrderDetails details() {
        PayloadInfo info = payloadInfo();
        return info != null ? info.details : null;
    }

    /** The order's id as screens open it by (TaskDispatcher, OrderPresenter.open). */
    public model.Money getReference() {
        OrderInfo info = getInfo();
        return info != null ? info.id : null;
    }

    /** The order's id, as the order history finds it by (OrderItem). */
    @Override
    public model.Money getId() {
        return getReference();
    }

    public OrderSummary getSummary() {
        PayloadInfo info = payloadInfo();
        return info != null ? info.summary : null;
    }

    /** When the server sent the order's latest payload (ms), or null. */
    public Long getTimestamp() {
        PayloadInfo info = payloadInfo();
        return info != null ? info.timestamp : null;
    }

    /** The order's current status, or null without a payload. */
    public OrderStatus getStatus() {
        OrderDetails details = details();
        return details != null ? details.status : null;
    }

    public OrderStatus status() {
        return getStatus();
    }

    public OrderStatus currentStatus() {
        return getStatus();
    }

    /**
     * The order's change to status from its history: the last one when latest is set, else the
     * first; null when it never had that status (or has no payload).
     */
    public StatusChange findStatusChange(OrderStatus status, boolean latest) {
        PayloadInfo info = payloadInfo();
        if (info == null || info.history == null) {
            return null;
        }
        StatusChange found = null;
        for (Object entry : info.history) {
            StatusChange change = (StatusChange) entry;
            if (change.status == status) {
                if (!latest) {
                    return change;
                }
                found = change;
            }
        }
        return found;
    }

    /** When the order first moved to status (server ms); the order must have had that status. */
    public long statusTime(OrderStatus status) {
        StatusChange change = findStatusChange(status, false);
        if (change == null) {
            throw new IllegalStateException("Order never was " + status);
        }
        return change.time;
    }

    /** Tells the order's observers (changes) that something inside the order changed. */
    public void refresh() {
        changes.emit(this);
    }

    /** Set once the driver's cancellation of this order went through. */
    public boolean cancelled;

    /** The driver cancelled the order: it is marked so and its observers are told. */
    @Override
    public void cancel() {
        cancelled = true;
        refresh();
    }

    /** An order is active while it holds a payload, that is while it is registered. */
    public boolean isActive() {
        return payload != null;
    }

    /** The number of points of the trip, pickup included; 0 without a payload. */
    public int getStopCount() {
        PayloadInfo info = payloadInfo();
        return info != null && info.stops != null ? info.stops.size() : 0;
    }

    public String phone() {
        OrderDetails details = details();
        return details != null ? details.phone : null;
    }

    public String note() {
        OrderDetails details = details();
        return details != null ? details.note : null;
    }

    /** The time the order is booked for (ms), or null for an order to run now. */
    public Long scheduledTime() {
        OrderDetails details = details();
        return details != null ? details.scheduledTime : null;
    }

    /** A preorder is one booked for a later time. */
    public boolean isPreorder() {
        return scheduledTime() != null;
    }

    public Long fare() {
        OrderDetails details = details();
        return details != null ? details.fare : null;
    }

    public Amount getCost() {
        OrderDetails details = details();
        return details != null ? details.cost : null;
    }

    public Amount getCancellationFee() {
        OrderDetails details = details();
        return details != null ? details.cancellationFee : null;
    }

    public Amount cancellationCompensation() {
        OrderDetails details = details();
        return details != null ? details.cancellationCompensation : null;
    }

    /** The trip's points (pickup first) and the rest of the order's latest payload, or null. */
    public PayloadInfo routeInfo() {
        return payloadInfo();
    }

    /** The point the trip heads to next, shown first in the stop list (the same as index). */
    public int getNextPointIndex() {
        return index;
    }

    public void setNextPointIndex(int nextPointIndex) {
        this.index = nextPointIndex;
    }

    /** The number of the trip's points, pickup included. */
    public int pointCount() {
        return getStopCount();
    }

    /** The trip's point at position (0 is the pickup), or null when there is none there. */
    public route.RoutePoint point(int position) {
        PayloadInfo info = payloadInfo();
        if (info == null || info.stops == null || position < 0 || position >= info.stops.size()) {
            return null;
        }
        return route.RoutePoint.of(info.stops.get(position));
    }

    /** The trip's stop at position (0 is the pickup), or null when there is none there. */
    public model.Stop stop(int position) {
        return stops.StopConverters.fromAddress(point(position), null);
    }

    /** Who the passenger is and how to call them (orderinfo.Info reads them from this order). */
    public final orderinfo.Info info = new orderinfo.Info(this);

    /** The pickup point (the order's address), or null for an order without points. */
    public route.RoutePoint address() {
        return point(0);
    }

    /** The trip's last point, or null for an order without points. */
    public route.RoutePoint destination() {
        return point(getStopCount() - 1);
    }

    /** The stop the trip was at when its status was set (the one before the point it heads to; the pickup until then), or null for an order without points. */
    public Integer statusPointIndex() {
        return stopIndex >= 0 && stopIndex < getStopCount() ? Integer.valueOf(Math.max(stopIndex - 1, 0)) : null;
    }

    /** The passenger's note for the driver. */
    public String comment() {
        return note();
    }

    /** The passenger of the order: where they are picked up, who they are, their phone. */
    public order.Passenger getPassenger() {
        return new order.Passenger(this);
    }

    /** Set once the driver dismissed this order from the page (a linked order that went away). */
    public boolean dismissed;

    /** The driver saw what became of the order: it is marked dismissed and its observers are told. */
    public void dismiss() {
        dismissed = true;
        refresh();
    }

    /**
     * Why the order moved to status: the reason of that change in its history (the last one when
     * latest is set, else the first); null when it never had that status or no reason came with it.
     */
    public model.CancelReason getReason(OrderStatus status, boolean latest) {
        StatusChange change = findStatusChange(status, latest);
        return change != null ? change.reason : null;
    }

    /** The order's screen saw its cancellation go through: the order is marked cancelled (cancel()). */
    public void markCancelled() {
        cancel();
    }

    /** The fee the driver pays for this order (set when the server names one), or null. */
    public Amount driverFee;

    public Amount driverFee() {
        return driverFee;
    }

    /** The trip's cost, or null without a payload or cost. */
    public Amount cost() {
        return getCost();
    }

    /** How the driver may reach the passenger: by the order's phone, messaging when the order allows it. */
    public ContactInfo contacts() {
        OrderDetails details = details();
        return details != null ? ContactInfo.of(details.phone, details.messagingEnabled) : ContactInfo.of(null, false);
    }

    /** A job of the pre-orders list (jobs.Job). */
    @Override
    public jobs.JobType type() {
        return jobs.JobType.ORDER;
    }

    // ---- The taximeter (app.orders2.TaximeterControl) ----

    /** The server's clock against the device's, for the status times. */
    public sync.TimeSyncer timeSyncer = new sync.TimeSyncer();
    /** The taximeter's reading taken from the payload, once. */
    public domain.RouteSnapshot routeCache;

    /** The order's details (the same as details()). */
    public OrderDetails getDetails() {
        return details();
    }

    /** How the order is shown and priced. */
    public OrderOptions getSettings() {
        OrderDetails details = details();
        return details != null ? details.options : new OrderOptions();
    }

    /** How long the trip has run (milliseconds since the STARTED status, device clock), or null before it started. */
    public Long timerValue() {
        StatusChange started = findStatusChange(OrderStatus.STARTED, true);
        if (started == null) {
            return null;
        }
        long offset;
        synchronized (timeSyncer) {
            offset = timeSyncer.offset();
        }
        return Math.max(0L, System.currentTimeMillis() - (started.time - offset));
    }

    /** The same as currentStop() (the trip page's states read it under this name). */
    public model.Stop nextStop() {
        return currentStop();
    }

    /** The stop the trip goes to next, or null when it has none. */
    public model.Stop currentStop() {
        route.RoutePoint point = point(getNextPointIndex());
        return point != null ? new model.Stop(point.coordinates, point.address) : null;
    }

    /**
     * The taximeter's fare for the reading: the distance (metres) and its price by the tariff
     * (base price, distance and time beyond what is included, the minimum and maximum), marked
     * with the leg's rate.
     */
    public domain.FareResult calculateFare(app.ride.Tariff tariff, domain.RouteSnapshot route, model.Rate rate) {
        double meters = route.distanceMeters;
        if (tariff == null) {
            return new domain.FareResult(meters, null);
        }
        // The reading priced by the tariff (app.pricing.PriceCalculator.calculateCost), taken under the tariff's own setting.
        app.ride.Taximeter taximeter = new app.ride.Taximeter();
        taximeter.settingVersion = tariff.settingVersion;
        taximeter.mileage = meters;
        taximeter.duration = route.durationMillis;
        Amount cost = getCost();
        Amount amount = app.pricing.PriceCalculator.calculateCost(tariff, cost != null ? cost.currency : null, taximeter, false, 1.0).price;
        amount.rate = rate;
        return new domain.FareResult(meters, amount);
    }

    // A row of the scheduled jobs' list (entries.OrderEntry): the order, due at its booked time.

    @Override
    public long deadlineMillis() {
        Long at = scheduledTime() != null ? scheduledTime() : getTimestamp();
        return at != null ? at : 0L;
    }


    @Override
    public route.RoutePoint ownerId() {
        return address();
    }

    @Override
    public route.RoutePoint payerId() {
        return getStopCount() > 1 ? destination() : null;
    }

    @Override
    public int count() {
        return getStopCount();
    }
}
