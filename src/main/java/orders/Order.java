package orders;

import app.core.EntryContext;
import app.protocol.PayloadInfo;
import app.registry.EntryHolder;
import app.registry.RegistryEntry;

import domain.OrderStatus;

import subjects.EventRelay;

/**
 * One order of the driver, as the order registry keeps it: the payload is the order's latest
 * PayloadInfo (null until the first one arrives and after it was removed), the holder ties it to
 * the shared location entry of its id, and changes tells observers that something inside the
 * order (not its payload) changed. The flags are the app's own bookkeeping for the order.
 */
public class Order extends RegistryEntry {
    public final EntryContext context;
    public EntryHolder holder;
    public final EventRelay changes = new EventRelay();

    /** Set once the notice about this order in the future was shown. */
    public boolean futureNoticeShown;
    /** Set once the driver was notified about this order in the future. */
    public boolean futureOrderNotified;
    public boolean handled;
    public boolean processed;

    /** The stop the trip is at, and the page shown and the furthest page the status allows. */
    public int stopIndex;
    public int index;
    public int limit;

    public Order(EntryContext context, PayloadInfo payload) {
        this.context = context;
        this.payload = payload;
    }

    /** The order's id and the rest of what identifies it, or null without a payload. */
    public OrderInfo getInfo() {
        PayloadInfo info = (PayloadInfo) payload;
        return info != null ? info.point.order : null;
    }

    /** The order's current status, or null without a payload. */
    public OrderStatus getStatus() {
        PayloadInfo info = (PayloadInfo) payload;
        return info != null ? info.state.status : null;
    }

    public OrderStatus status() {
        return getStatus();
    }

    /** An order is active while it holds a payload, that is while it is registered. */
    public boolean isActive() {
        return payload != null;
    }
}
