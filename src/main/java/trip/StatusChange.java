package trip;

import domain.OrderStatus;

import model.CancelReason;

/**
 * A status the driver asks an order to move to: the target status, the cancel reason when the
 * target is a cancellation (null otherwise), and whether the driver already confirmed what the
 * server asked to confirm (a cancellation fee).
 */
public final class StatusChange {
    public final OrderStatus targetStatus;
    public final CancelReason action;
    public boolean confirmed;
    /** The fee the server asked for the change (a cancellation's), which confirming it agrees to; null when none. */
    public model.Amount fee;

    public StatusChange(OrderStatus targetStatus, CancelReason action) {
        this.targetStatus = targetStatus;
        this.action = action;
    }

    @Override
    public String toString() {
        return "StatusChange(" + targetStatus + ", " + action + (confirmed ? ", confirmed" : "") + ")";
    }
}
