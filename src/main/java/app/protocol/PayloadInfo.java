package app.protocol;

import app.state.StateSnapshot;
import orders.OrderDetails;
import orders.OrderSummary;

import java.util.List;
import java.util.Map;

/**
 * One order's snapshot as the order registry keeps it: where it is, what it is and what state it
 * is in, its payment summary, when the server sent it (ms), the trip's points (pickup first) and
 * the status changes so far, oldest first; extra holds the other named values the server sent
 * with it (null when none); reference names the order this one refers to, as the server sent it
 * (null when it refers to none).
 */
public final class PayloadInfo implements StateSnapshot {
    public final OrderPoint point;
    public final OrderDetails details;
    public final OrderSummary summary;
    public Long timestamp;
    public final List stops;
    public final List history;
    public final Map extra;
    public final String reference;
    /** The taximeter's reading the server sent with the order, or null. */
    public domain.RouteSnapshot route;

    public PayloadInfo(OrderPoint point, OrderDetails details, OrderSummary summary, Long timestamp, List stops,
                       List history, Map extra, String reference) {
        this.point = point;
        this.details = details;
        this.summary = summary;
        this.timestamp = timestamp;
        this.stops = stops;
        this.history = history;
        this.extra = extra;
        this.reference = reference;
    }
}
